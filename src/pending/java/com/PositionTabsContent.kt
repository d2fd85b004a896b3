/*
 * Renders the positions screen body: a tab row and a horizontal pager over the tabs of
 * PositionsScreenState, with a progress overlay and an empty-state placeholder stacked in the same
 * Box. Page changes are reported upward as UiAction events instead of being written into the
 * state. The overlay and the placeholder are chosen from the content of the currently selected
 * tab. A remembered MeasuredSize is written by the placeholder's size callback and passed to every
 * pager page.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.PositionsScreenState.TabContent
import com.dorledor.data.instruments.model.InstrumentSymbol

class PositionTabsContent(
    private val tabState: PositionsScreenState,
    private val events: EventHandler2<UiAction>,
    private val actions: CrashlyticsRequestHelper,
    private val expanded: MutableState<Boolean>
) : ComposableContentFunction {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Holds a zero size until the placeholder reports its measured size through the callback
        // passed below.
        val measuredSize = remember { mutableStateOf(MeasuredSize(0)) }
        val tabs = tabState.tabs
        val selectedTab = tabState.selectedTab
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The pager opens at the selected tab's index in PositionTab.entries, while its
                // page count comes from the tabs list. The starting page therefore lines up only
                // if both lists follow the same order.
                val pagerState = rememberPagerState(initialPage = PositionTab.entries.indexOf(selectedTab)) {
                    tabState.tabs.size
                }
                // Keyed on pagerState, so one collector runs per pager. snapshotFlow emits the
                // current page when it starts and again on each change, and each emission sends
                // PageChanged.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }.collect { page -> events(UiAction.PageChanged(page)) }
                }
                Spacer(Modifier.height(16.dp))
                PositionsTabRow(pagerState.currentPage) {
                    PositionTabItems(tabs, pagerState)
                }
                Spacer(Modifier.height(16.dp))
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxHeight(),
                    userScrollEnabled = !isSwipeDisabled(),
                ) { page ->
                    PositionsPage(page, tabState, measuredSize, events, expanded)
                }
            }

            // Closed deals have no content state here. That tab never shows the progress overlay,
            // and its placeholder receives only the fallback values below.
            val content = when (selectedTab) {
                PositionTab.POSITIONS -> tabState.positionsContent
                PositionTab.ORDERS -> tabState.ordersContent
                PositionTab.CLOSED_DEALS -> TabContent.None
            }
            val isProcessing = content is TabContent.Processing
            // The overlay is visible while content is Loading or Processing, but only Processing
            // supplies a message. Dismissing the overlay sends ProgressDismissed.
            PositionsProgress(
                content is TabContent.Loading || isProcessing,
                (content as? TabContent.Processing)?.message,
            ) {
                events(UiAction.ProgressDismissed)
            }

            val isReady = content is TabContent.Ready
            // Symbol, label and value come only from Ready or Processing content. Any other state
            // falls back to an empty symbol, an empty label and zero.
            val symbol = when (content) {
                is TabContent.Ready -> content.symbol
                is TabContent.Processing -> content.symbol
                else -> InstrumentSymbol("")
            }
            val label = when (content) {
                is TabContent.Ready -> content.label
                is TabContent.Processing -> content.label
                else -> ""
            }
            val value = when (content) {
                is TabContent.Ready -> content.value
                is TabContent.Processing -> content.value
                else -> 0
            }
            // Key and display name of the selected tab
            val (screenKey, screenName) = when (selectedTab) {
                PositionTab.POSITIONS -> "positions" to "open positions"
                PositionTab.ORDERS -> "orders" to "orders"
                PositionTab.CLOSED_DEALS -> "closedDeals" to "closed deals"
            }
            // Only Ready content can set a display mode; every other state uses
            // DisplayMode.Default.
            val displayMode = (content as? TabContent.Ready)?.displayMode ?: DisplayMode.Default
            // Declared after the Column inside the Box, so it is drawn above the pager, 156dp from
            // the top.
            NoPositionsPlaceholder(
                symbol,
                label,
                value,
                Modifier.padding(top = 156.dp),
                isReady,
                { events(UiAction.PlaceholderPrimaryClicked) },
                { events(UiAction.PlaceholderSecondaryClicked) },
                { size -> measuredSize.value = size },
                screenKey,
                screenName,
                displayMode,
                actions,
            )
        }
    }
}
