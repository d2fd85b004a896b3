/*
 * Lays out a results screen from one of two state shapes: a single section, or several sections
 * with tabs on top. Both shapes supply the same data object. That object feeds the ideas, summary
 * and details blocks inside a scrollable column wrapped in a pull-to-refresh container. User
 * actions leave as ResultContainer events through the one onEvent sink. ActionButton supplies a
 * text-plus-chevron link row.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ResultContent(
    resultContent: ResultScreenState,
    padding: PaddingValues,
    onEvent: EventSink<ResultContainer>,
) {

    // Sections yields a null section, which later stops refresh events; e.g. SingleSection with
    // section s gives the pair (s, data).
    val (section, resultState) = when (resultContent) {
        is ResultScreenState.SingleSection -> {
            Pair(resultContent.section, resultContent.data)
        }

        is ResultScreenState.Sections -> Pair(null, resultContent.data)
    }

    // True while refreshing or when any of the three loadables counts as empty, so one empty block
    // hides the refresh content even if the other two loaded.
    val isEmptyData = with(resultState) {
        isRefreshing || LoadableUtils.isEmpty(resultState.ideas)
                || LoadableUtils.isEmpty(resultState.summary)
                || LoadableUtils.isEmpty(resultState.details)
    }

    FbsPullToRefreshContainer(
        refreshing = resultState.isRefreshing,
        onRefresh = onRefresh@{
            // The elvis return leaves the lambda before sending, so in Sections mode a pull sends
            // nothing; only a SingleSection screen emits Refresh.
            val event = ResultContainer.Refresh(
                section
                    ?: return@onRefresh
            )

            onEvent.send(event)
        },
        isRefreshContentVisible = isEmptyData.not(),
        modifier = Modifier.padding(padding).fillMaxSize(),
        content = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                content = {
                    when (resultContent) {
                        is ResultScreenState.Sections -> {
                            Spacer(modifier = Modifier.height(10.dp))
                            // Each tab tap becomes a SectionSelected event carrying the value the
                            // tabs pass back.
                            SectionTabs(
                                resultContent.sections,
                                { onEvent.send(ResultContainer.SectionSelected(it)) }
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        is ResultScreenState.SingleSection -> {
                            // A single section has no tab row, so one 12 dp gap replaces the 10 dp
                            // and 24 dp spacers around the tabs.
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }

                    IdeasBlock(
                        resultState.ideas,
                        onEvent
                    )

                    Spacer(modifier = Modifier.height(20.dp))
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        content = {
                            SummaryBlock(
                                resultState.summary,
                                onEvent
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            DetailsBlock(
                                resultState.details,
                                onEvent
                            )
                        }
                    )
                }
            )
        }
    )
}

/**
 * Renders a tappable row of title-styled text followed by a chevron, both in the primary colour,
 * and calls onClick on each tap.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = text,
                style = AppTheme.typography.titleSemibold,
                color = AppTheme.colors.primaryMain,
            )
            Icons.ChevronRight.Icon(
                tint = AppTheme.colors.primaryMain,
            )
        }
    )
}
