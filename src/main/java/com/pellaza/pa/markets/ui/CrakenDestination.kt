/*
 * A bottom-sheet destination that draws itemCount rows, each a numeric label followed by a
 * separator box. It is written to a Parcel as that one int and rebuilt from it by its creator.
 */
package com.pellaza.pa.markets.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.AppTheme
import com.DestinationConfig
import com.pellaza.core.navigation2.BottomSheetDestination

class CrakenDestination(
    val itemCount: Int
) : BottomSheetDestination {
    override val config: DestinationConfig? = null

    @Composable
    override fun Content() {
        Column(Modifier.fillMaxSize()) {
            repeat(itemCount) {
                // Labels cycle from 0 to 5. With itemCount 8, the rows read 0, 1, 2, 3, 4, 5, 0,
                // 1.
                Text((it % 6).toString(), style = AppTheme.typography.body)
                Box(
                    Modifier.fillMaxWidth()
                        .background(AppTheme.colors.tradeSeparator, RectangleShape)
                )
            }
        }
    }

    /**
     * Only itemCount is stored because config is always null. createFromParcel reads the same
     * single int back, so the two must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemCount)
    }

    override fun describeContents() = 0

    class CrakenDestinationCreator : Parcelable.Creator<CrakenDestination> {
        override fun createFromParcel(parcel: Parcel) =
            CrakenDestination(parcel.readInt())

        override fun newArray(size: Int): Array<CrakenDestination?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrakenDestination> = CrakenDestinationCreator()
    }
}
