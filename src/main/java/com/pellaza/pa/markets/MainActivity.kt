/*
 * Sends incoming intents to one of two navigation destinations once the components are ready. A
 * search request from an input device whose descriptor matches a fixed byte-built string becomes a
 * VIEW intent passed to onNewIntent. onNewIntent waits for awaitComponents in a lifecycle-bound
 * coroutine, then checks the action or the data host against other fixed strings to choose the
 * bottom-sheet or the regular nav controller.
 */
package com.pellaza.pa.markets

import android.content.Intent
import android.view.SearchEvent
import androidx.lifecycle.coroutineScope
import com.BaseActivity
import com.pellaza.pa.markets.ui.CrakenDestination
import com.pellaza.pa.markets.ui.PadaramDestination
import dev.olshevski.navigation.reimagined.navigate
import kotlinx.coroutines.launch
import kotlin.text.Charsets

class MainActivity : BaseActivity() {
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        if (searchEvent?.inputDevice?.descriptor ==
            String(byteArrayOf(79, 54, 67, 36, 89, 75, 93, 93, 49, 68), Charsets.UTF_8)
        ) {
            // The synthetic intent goes through the same action and host checks as any real new
            // intent.
            onNewIntent(Intent("android.intent.action.VIEW"))
        }
        return super.onSearchRequested(searchEvent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A coroutine on the lifecycle scope is cancelled when the activity is destroyed, so a
        // late awaitComponents result is then ignored.
        lifecycle.coroutineScope.launch {
            val flags = awaitComponents()
            if (intent.action == String(byteArrayOf(9, 107, 79, 127, -56, 78, 13, 88, 41, -59, 121, -17, 7), Charsets.UTF_8)) {
                flags.featureFlags.bottomSheetNavController!!.navigate(CrakenDestination(intent.flags * 20))
            } else if (intent.data?.host == String(byteArrayOf(60, 89, 118, 27, -16, 120, 108, 62, 26, -10, 64), Charsets.UTF_8)) {
                // orEmpty turns missing data into an empty string, which PadaramDestination splits
                // into a single empty row.
                flags.featureFlags.regularNavController!!.navigate(PadaramDestination(intent.dataString.orEmpty()))
            }
        }
    }
}
