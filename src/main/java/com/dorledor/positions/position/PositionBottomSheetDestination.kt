/*
 * Parcelable bottom-sheet destination for a single position, keyed by positionId and an instrument
 * symbol, that shows PositionScreen with isBottomSheet true. Its parcel layout is a long followed
 * by an InstrumentSymbol parcelable, and CREATOR rebuilds the instance by reading those two values
 * in the same order.
 */
package com.dorledor.positions.position

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.DestinationTrackInfo
import com.PositionScreen
import com.pellaza.core.navigation2.BottomSheetDestination
import com.dorledor.data.instruments.model.InstrumentSymbol

internal class PositionBottomSheetDestination(val positionId: Long, val symbol: String) : BottomSheetDestination {
    /**
     * Returns null, so this destination supplies no DestinationTrackInfo.
     */
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        PositionScreen(positionId = positionId, symbol = symbol, isBottomSheet = true)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(positionId)
        out.writeParcelable(InstrumentSymbol(symbol), flags)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused") // used by reflection
        @JvmField
        val CREATOR: Parcelable.Creator<PositionBottomSheetDestination> = object : Parcelable.Creator<PositionBottomSheetDestination> {
            override fun createFromParcel(parcel: Parcel) = PositionBottomSheetDestination(
                positionId = parcel.readLong(),
                symbol = parcel.readParcelable<InstrumentSymbol>(PositionBottomSheetDestination::class.java.classLoader)!!.value
            )

            override fun newArray(size: Int) = arrayOfNulls<PositionBottomSheetDestination>(size)
        }
    }
}
