/*
 * Wraps a pending order, identified by orderId and an instrument symbol string, as a parcelable
 * bottom-sheet navigation destination that renders PendingOrderScreen in bottom-sheet mode.
 * writeToParcel and CREATOR must stay in step: the long id goes first, then the symbol boxed in
 * InstrumentSymbol, and createFromParcel reads them back in that same order.
 */
package com.dorledor.positions.pendingOrder

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.DestinationTrackInfo
import com.PendingOrderScreen
import com.pellaza.core.navigation2.BottomSheetDestination
import com.dorledor.data.instruments.model.InstrumentSymbol

internal class PendingOrderBottomSheetDestination(val orderId: Long, val symbol: String) : BottomSheetDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        PendingOrderScreen(orderId = orderId, symbol = symbol, isBottomSheet = true)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(orderId)
        // The symbol is written as an InstrumentSymbol parcelable rather than a raw string, so the
        // reader must unwrap it with .value.
        out.writeParcelable(InstrumentSymbol(symbol), flags)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused") // used by reflection
        @JvmField
        val CREATOR: Parcelable.Creator<PendingOrderBottomSheetDestination> = object : Parcelable.Creator<PendingOrderBottomSheetDestination> {
            override fun createFromParcel(parcel: Parcel) = PendingOrderBottomSheetDestination(
                orderId = parcel.readLong(),
                symbol = parcel.readParcelable<InstrumentSymbol>(PendingOrderBottomSheetDestination::class.java.classLoader)!!.value
            )

            override fun newArray(size: Int) = arrayOfNulls<PendingOrderBottomSheetDestination>(size)
        }
    }
}
