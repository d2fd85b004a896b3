/*
 * Defines a bottom-sheet destination that shows the funds info sheet and passes it one boolean
 * flag that controls whether the info is visible. The flag is parcelled as an int, 1 for true and
 * 0 for false.
 */
package com.dorledor.funds.about

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.DestinationTrackInfo
import com.FundsInfoSheet as FundsAboutScreen
import com.pellaza.core.navigation2.BottomSheetDestination

class FundsAboutDestionation(
    val isInfoVisible: Boolean,
) : BottomSheetDestination {
    override fun trackInfo(): DestinationTrackInfo? = null

    @Composable
    override fun Content() {
        FundsAboutScreen(isInfoVisible)
    }

    companion object CREATOR : Parcelable.Creator<FundsAboutDestionation> {
        /**
         * Any nonzero int reads back as true, which matches the 1/0 encoding in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = FundsAboutDestionation(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<FundsAboutDestionation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isInfoVisible) 1 else 0)
    }
}
