package com.dorledor.positions.main

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.PositionsTab
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.core.navigation2.ui.StubDestination

/**
 * The Positions tab (bottom navigation, deep links to one of its pages), opening on [tab] or, with
 * none, on the open positions. The tab's screen (PositionsScreen over OrdersViewModel) is not in
 * the build yet: the pages' titles show above the app's stub content until it comes in.
 */
class PositionsDestination(val tab: PositionsTab? = null) : RegularDestination {

    @Composable
    override fun Content() {
        var selected by rememberSaveable { mutableStateOf(tab ?: PositionsTab.OPEN) }
        Column(modifier = Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = selected.ordinal) {
                PositionsTab.entries.forEach { page ->
                    Tab(
                        selected = page == selected,
                        onClick = { selected = page },
                        text = { Text(stringResource(page.titleRes)) },
                    )
                }
            }
            StubDestination("Positions").Content()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tab?.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionsDestination> = object : Parcelable.Creator<PositionsDestination> {
            override fun createFromParcel(parcel: Parcel): PositionsDestination =
                PositionsDestination(parcel.readString()?.let(PositionsTab::valueOf))

            override fun newArray(size: Int): Array<PositionsDestination?> = arrayOfNulls(size)
        }
    }
}
