/*
 * Navigation destination for a single position that implements both RegularDestination and
 * BottomSheetDestination and renders PositionScreen with isBottomSheet false. It saves positionId
 * and then the symbol wrapped in InstrumentSymbol, and CREATOR reconstructs it by reading them
 * back in that order.
 */
package com.dorledor.positions.position

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.DestinationTrackInfo
import com.PositionScreen
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.RegularDestination
import com.dorledor.data.instruments.model.InstrumentSymbol

/**
 * Implementing both interfaces lets the same instance be passed wherever either destination kind
 * is expected.
 */
internal class PositionDestination(val positionId: Long, val symbol: String) : RegularDestination, BottomSheetDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        PositionScreen(positionId = positionId, symbol = symbol, isBottomSheet = false)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(positionId)
        out.writeParcelable(InstrumentSymbol(symbol), flags)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused") // used by reflection
        @JvmField
        val CREATOR: Parcelable.Creator<PositionDestination> = object : Parcelable.Creator<PositionDestination> {
            // Reads the fields in the order writeToParcel wrote them; a null symbol parcelable
            // makes !! throw.
            override fun createFromParcel(parcel: Parcel) = PositionDestination(
                positionId = parcel.readLong(),
                symbol = parcel.readParcelable<InstrumentSymbol>(PositionDestination::class.java.classLoader)!!.value
            )

            override fun newArray(size: Int) = arrayOfNulls<PositionDestination>(size)
        }
    }
}
