/*
 * Declares a bottom-sheet navigation destination that renders TradingInfoContent from two integer
 * resource ids. It can be parceled and rebuilt, carrying only those two ints as its state.
 */
package com.dorledor.utils.trading

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.DestinationTrackInfo
import com.TradingInfoContent
import com.pellaza.core.navigation2.BottomSheetDestination

class TradingInfoBottomSheetDestination(
    private val titleRes: Int,
    private val descriptionRes: Int
) : BottomSheetDestination {
    override val config: DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        TradingInfoContent(
            title = titleRes,
            description = descriptionRes
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The write order, title then description, must match the read order in createFromParcel,
        // or the two ids come back swapped.
        dest.writeInt(titleRes)
        dest.writeInt(descriptionRes)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up on the class.
     */
    companion object CREATOR : Parcelable.Creator<TradingInfoBottomSheetDestination> {
        override fun createFromParcel(source: Parcel): TradingInfoBottomSheetDestination {
            return TradingInfoBottomSheetDestination(
                titleRes = source.readInt(),
                descriptionRes = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<TradingInfoBottomSheetDestination?> {
            return arrayOfNulls(size)
        }
    }
}
