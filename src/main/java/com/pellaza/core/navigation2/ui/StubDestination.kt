/*
 * Declares a placeholder destination that fills the screen with one centered text label built from
 * its title and supplies no DestinationTrackInfo.
 */
package com.pellaza.core.navigation2.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.DestinationTrackInfo
import com.pellaza.core.navigation2.RegularDestination

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class StubDestination(private val title: String) : RegularDestination {

    /**
     * Always null, so this destination carries no DestinationTrackInfo.
     */
    override val config: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The label is "STUB : " followed by the title, and the test tag lets UI tests find
            // it.
            Text("STUB : $title", Modifier.testTag("stub_text"))
        }
    }
}
