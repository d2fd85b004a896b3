/*
 * Same parcel layout and screen as the bottom-sheet variant, but registered as a
 * RegularDestination and rendering PendingOrderScreen with isBottomSheet false. The order id is
 * written before the symbol, and createFromParcel must read them in that order or both values
 * would be misread.
 */
package com.dorledor.positions.pendingOrder

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.DestinationTrackInfo
import com.PendingOrderScreen
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.data.instruments.model.InstrumentSymbol

internal class PendingOrderDestination(val orderId: Long, val symbol: String) : RegularDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        PendingOrderScreen(orderId = orderId, symbol = symbol, isBottomSheet = false)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(orderId)
        // Because the symbol is boxed in InstrumentSymbol, the reader gets the string back through
        // .value after readParcelable with this class's loader.
        out.writeParcelable(InstrumentSymbol(symbol), flags)
    }

    /**
     * 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @Suppress("unused") // used by reflection
        @JvmField
        val CREATOR: Parcelable.Creator<PendingOrderDestination> = object : Parcelable.Creator<PendingOrderDestination> {
            override fun createFromParcel(parcel: Parcel) = PendingOrderDestination(
                orderId = parcel.readLong(),
                symbol = parcel.readParcelable<InstrumentSymbol>(PendingOrderDestination::class.java.classLoader)!!.value
            )

            override fun newArray(size: Int) = arrayOfNulls<PendingOrderDestination>(size)
        }
    }
}
