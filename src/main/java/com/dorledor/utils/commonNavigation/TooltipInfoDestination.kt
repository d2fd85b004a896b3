/*
 * Defines a bottom sheet destination that shows an icon above a line of text, both given as
 * Android resource ids. It can be saved and restored as a Parcelable. The two ints are written
 * icon first, then text, and CREATOR rebuilds the object through the private constructor, which
 * reads them in that order.
 */
package com.dorledor.utils.commonNavigation

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.DestinationTrackInfo
import com.FbsIcon
import com.FbsTheme
import com.Text
import com.pellaza.core.navigation2.BottomSheetDestination
import androidx.compose.ui.res.stringResource

class TooltipInfoDestination(val iconRes: Int, val textRes: Int) : BottomSheetDestination, Parcelable {

    /**
     * Always null, so this sheet supplies no DestinationTrackInfo.
     */
    override val config: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        // The column has 16dp horizontal padding, and a 28dp spacer closes the content at the
        // bottom.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            FbsIcon(iconRes)

            // The text is looked up through stringResource with the int id rather than a
            // literal string.
            Text(
                text = stringResource(textRes),
                textColor = FbsTheme.colors.onBackgroundPrimary,
                typography = FbsTheme.typography.body1Regular
            )

            Spacer(modifier = Modifier.height(28.dp))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconRes)
        parcel.writeInt(textRes)
    }

    companion object CREATOR : Parcelable.Creator<TooltipInfoDestination> {
        override fun createFromParcel(parcel: Parcel): TooltipInfoDestination {
            return TooltipInfoDestination(parcel)
        }

        override fun newArray(size: Int): Array<TooltipInfoDestination?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The named arguments follow writeToParcel's order: icon id first, text id second.
     */
    private constructor(source: Parcel) : this(
        iconRes = source.readInt(),
        textRes = source.readInt()
    )
}
