/*
 * Lays out the main feed state in a Scaffold. MainTopBar and MainBody both get the state and the
 * observer, and the body also gets the scaffold's content padding.
 */
package com.dorledor.feed.main.destinations

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.AppTheme
import com.EventObserver
import com.FeedEvent
import com.FeedState
import com.MainBody
import com.MainTopBar

@Composable
fun MainScreen(
    state: FeedState.Main,
    stateObserver: EventObserver<FeedEvent>
) {
    Scaffold(
        topBar = { MainTopBar(state, stateObserver) },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->
        MainBody(state, paddingValues, stateObserver)
    }
}
