package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** The Feed tab's body: its insights, a progress indicator while they load, or a line when there are none. */
@Composable
fun ResultsBody(
    state: FeedState.Result,
    paddingValues: PaddingValues,
    eventObserver: EventObserver<FeedEvent>,
) {
    val insights = state.insights
    Box(Modifier.fillMaxSize().padding(paddingValues).testTag("feed_results")) {
        when {
            insights == null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            insights.isEmpty() -> Text(
                text = stringResource(R.string.feed_insights_empty),
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
                style = AppTheme.typography.body,
                color = AppTheme.colors.contentSecondary,
            )
            else -> LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item {
                    Text(stringResource(R.string.feed_insights_title), style = AppTheme.typography.title)
                }
                items(insights, key = { it.postId }) { insight -> InsightRow(insight) }
            }
        }
    }
}

@Composable
private fun InsightRow(insight: ContentItem) {
    Column(Modifier.fillMaxWidth()) {
        Text(insight.title, style = AppTheme.typography.body, color = AppTheme.colors.contentPrimary)
        Text(
            text = listOf(insight.authorName, insight.date).filter { it.isNotEmpty() }.joinToString(" \u2022 "),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.contentSecondary,
        )
        if (insight.categories.isNotEmpty()) {
            Text(insight.categories.joinToString(", "), style = AppTheme.typography.caption, color = AppTheme.colors.contentSecondary)
        }
        Text(
            text = stringResource(R.string.feed_insight_likes, insight.likesCount),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.contentSecondary,
        )
    }
}
