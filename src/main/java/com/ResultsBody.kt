/*
 * Builds the feed body top to bottom in one column: category chips, the ideas section, then a box
 * filling the rest with the insights in their loading, empty or list form. Chips and the ideas'
 * "all" link navigate directly through the shared nav controller, while retries and clicks on
 * ideas and insights go to the eventObserver as feed events.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AssistChip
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
import com.dorledor.feature.ideas.list.IdeaListDestination
import com.dorledor.feed.main.destinations.FeedCategoryDestination
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate

/**
 * The Feed tab's (and a feed category's) body: the tab's categories (each opens its own feed), its ideas section (when the state has one: its "all" opens the idea list
 * of [category]), then its insights, a progress indicator while they load, or a line when there are none.
 */
@Composable
fun ResultsBody(
    state: FeedState.Result,
    paddingValues: PaddingValues,
    eventObserver: EventObserver<FeedEvent>,
    category: CategoryOptions? = null,
) {
    val insights = state.insights
    Column(Modifier.fillMaxSize().padding(paddingValues)) {
        // Chips show only when no category is passed, so a category's own feed does not list the
        // categories again.
        if (category == null) FeedCategories()
        // A null ideas value skips both the section and the spacer above it.
        state.ideas?.let { ideas ->
            val navController = Navigation.navController
            Spacer(Modifier.height(10.dp))
            ComposeIdeas.ideasContent(ideas, object : IdeasSectionEvents {
                // The current category (null on the main tab) is passed to the idea list
                // destination.
                override fun onAllClick() = navController.navigate(IdeaListDestination(category))

                override fun onRetry() = eventObserver.handle(FeedIdeasEvent.Retry)

                override fun onIdeaClick(symbol: String) = eventObserver.handle(FeedClick.Idea(symbol))
            })
        }
        Box(Modifier.fillMaxSize().testTag("feed_results")) {
            // Null insights mean they are still loading and an empty list means there are none;
            // keeping the two apart stops the empty message from showing before the first load.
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
                    // Rows are keyed by postId, so each row keeps its identity across updates and
                    // postIds must be unique within the list; a click sends that postId, not the
                    // row's position.
                    items(insights, key = { it.postId }) { insight -> InsightRow(insight) { eventObserver.handle(FeedClick.Insight(insight.postId)) } }
                }
            }
        }
    }
}

@Composable
private fun FeedCategories() {
    val navController = Navigation.navController
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Every category in CategoryOptions.all gets a chip, and the row scrolls sideways when
        // they overflow the width.
        CategoryOptions.all.forEach { category ->
            AssistChip(onClick = { navController.navigate(FeedCategoryDestination(category)) }, label = { Text(stringResource(category.titleRes)) })
        }
    }
}

@Composable
private fun InsightRow(insight: ContentItem, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Text(insight.title, style = AppTheme.typography.body, color = AppTheme.colors.contentPrimary)
        // Empty parts are dropped before joining, so an empty author with date "D" gives just "D",
        // both give "A • D", and neither gives an empty line.
        Text(
            text = listOf(insight.authorName, insight.date).filter { it.isNotEmpty() }.joinToString(" \u2022 "),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.contentSecondary,
        )
        // Categories get a line only when there are some, so a post without categories takes no
        // space for them.
        if (insight.categories.isNotEmpty()) {
            Text(insight.categories.joinToString(", "), style = AppTheme.typography.caption, color = AppTheme.colors.contentSecondary)
        }
        // The likes count is formatted into a string resource rather than shown as a bare number.
        Text(
            text = stringResource(R.string.feed_insight_likes, insight.likesCount),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.contentSecondary,
        )
    }
}
