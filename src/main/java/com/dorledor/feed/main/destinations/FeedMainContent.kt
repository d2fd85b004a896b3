/*
 * Builds the feed screen for the result state: a Scaffold whose top bar is a fixed-height,
 * single-line title and whose body is ResultsBody. The body gets the scaffold's padding and the
 * event observer, so user actions flow back out as FeedEvent values.
 */
package com.dorledor.feed.main.destinations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.EventObserver
import com.FeedEvent
import com.FeedState
import com.ResultsBody

@Composable
fun Screen(
    state: FeedState.Result,
    eventObserver: EventObserver<FeedEvent>
) {
    // The content lambda's paddingValues carry the space taken by the top bar, so passing them on
    // keeps the results from drawing underneath it.
    Scaffold(
        topBar = { RadarLabel() },
        containerColor = AppTheme.colors.background
    ) { paddingValues ->
        ResultsBody(state, paddingValues, eventObserver)
    }
}

@Composable
private fun RadarLabel() {
    // The height is fixed at 48dp before padding, so the text gets 28dp of height (48 - 2×10);
    // fillMaxWidth lets it span the bar's width less the horizontal padding.
    Box(
        modifier = Modifier
            .height(48.dp)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        // One line with an ellipsis keeps a long title inside the fixed-height bar instead of
        // wrapping past it.
        Text(
            text = stringResource(com.pellaza.pa.markets.R.string.radar_1),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.title
        )
    }
}
