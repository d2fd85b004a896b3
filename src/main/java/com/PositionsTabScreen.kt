package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.TabBarEvent as UiAction
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.pellaza.pa.markets.R
import kotlinx.collections.immutable.toImmutableList

/*
 * The Positions tab's screen parts that no file holds, under the names first-commit TabBarScreens.kt
 * (TabBarScaffold and its sections) calls them, in their plainest form: the three pages in a pager, the
 * open positions and orders lists as rows of text, the closed deals list, the filter menus.
 */

/** The page the tab shows (the top bar's filter icons follow it). */
val TabBarUiState.closed: PositionsTab get() = tab

/** The open positions' filter (none set: NONE). */
val TabBarUiState.filterType: TabBarUiState.PositionFilter get() = positionFilter ?: TabBarUiState.PositionFilter.NONE

/** The instruments the open positions are filtered by ("" for all). */
val TabBarUiState.instrumentFilter: String get() = symbolFilter.orEmpty()

/** The instruments' trading details by symbol (the positions' prices). */
val TabBarUiState.instruments: Map<InstrumentSymbol, MarketStatus> get() = prices.orEmpty()

/** The closed deals page's content. */
val TabBarUiState.contentState: TabBarUiState.ContentState
    get() = when (val deals = closedDeals) {
        is ListContent.Success -> TabBarUiState.ContentState.Loaded(deals.data, closedDealsBanner)
        is ListContent.Loading -> TabBarUiState.ContentState.Loading
        ListContent.Empty -> TabBarUiState.ContentState.Loaded(emptyList(), closedDealsBanner)
    }

/** The list sheets of the tab that no row opens yet: none is open. */
val TabBarUiState.closeSheet: TabBarUiState.Row? get() = null
val TabBarUiState.detailPositionSheet: TabBarUiState.Row? get() = null
val TabBarUiState.activePositionDragToCloseSheet: TabBarUiState.Row? get() = null

/** The open position whose close is asked (its sheet shown), while it is listed. */
val TabBarUiState.activePositionCloseSheet: TabBarUiState.Row?
    get() = (positions as? ListContent.Success)?.data?.firstOrNull { (it as? DealContract.Deal)?.id == closingPositionId }

/** The pending orders' rows: the one whose cancel is asked stands out. */
val TabBarUiState.sheet: DealContract.Spacing
    get() = cancellingOrderId?.let { DealContract.Spacing.Expanded(it) } ?: DealContract.Spacing.Hidden

/** The open positions' filter as the list takes it. */
val TabBarUiState.filterState: TabBarUiState.PositionFilter get() = filterType

/** The pending order whose cancel sheet is shown. */
val TabBarUiState.tabState: Long? get() = cancellingOrderId

/** The expanded position row (none). */
val TabBarUiState.expanded: Long? get() = null

/** Only positions of open markets (off). */
val TabBarUiState.showOnlyActive: Boolean get() = false

/** The instrument filter the list keeps. */
val TabBarUiState.filter: String get() = instrumentFilter

/** The pending order's cancel request runs. */
val TabBarUiState.actions: Boolean get() = isCancelling

/** The closed page's reload button tapped (OrderActionButton). */
data object NewOrderClicked : UiAction

/** The closed deals' filter icon tapped. */
data object ClosedDealsFilterClicked : UiAction

/** The open positions' filter icon tapped. */
data object PositionsFilterClicked : UiAction

/** Another page of the tab shown ([page]: its index in [PositionsTab.entries]). */
data class PageChanged(val page: Int) : UiAction

/** A page list's first visible row, kept while the pages change. */
data class ListAnchor(val index: Int = 0)

/** The filter icon: plain, and with a filter set. */
val AppIcons.filter: AppIcon get() = AppIcon(R.drawable.ic_filter_inactive_24)
val AppIcons.filterActive: AppIcon get() = AppIcon(R.drawable.ic_filter_active_24_layer1)

/** Draws the icon in the text colour. */
@Composable
fun AppIcon.Render(modifier: Modifier = Modifier) = Image(AppTheme.colors.textPrimary, modifier)

/** The tab's pages under their titles (with counts): open positions, orders, closed deals. */
@Composable
fun TabBarPages(
    state: TabBarUiState,
    onEvent: EventHandler2<UiAction>,
    navigator: AnalyticsTracker,
    showRefresh: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    val pagerState = rememberPagerState(initialPage = state.tab.ordinal) { PositionsTab.entries.size }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page -> onEvent.send(PageChanged(page)) }
    }
    val anchors = PositionsTab.entries.map { remember { mutableStateOf(ListAnchor()) } }
    Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        TabRow(selectedTabIndex = pagerState.currentPage) {
            PositionsTab.entries.forEach { page ->
                Tab(
                    selected = pagerState.currentPage == page.ordinal,
                    onClick = { onEvent.send(PageChanged(page.ordinal)) },
                    text = {
                        val count = state.counts[page]
                        Text(stringResource(page.titleRes) + if (count != null && count > 0) " $count" else "")
                    },
                )
            }
        }
        LaunchedEffect(state.tab) { if (pagerState.currentPage != state.tab.ordinal) pagerState.scrollToPage(state.tab.ordinal) }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            when (PositionsTab.entries[page]) {
                PositionsTab.OPEN -> OrdersSection(state, anchors[page], onEvent)
                PositionsTab.ORDERS -> HistorySection(state, anchors[page], onEvent)
                PositionsTab.CLOSED -> PositionsSection(state, showRefresh, onEvent)
            }
        }
    }
}

/** The open positions list. */
object PositionsSheets {
    @Composable
    fun PositionsList(
        positions: List<TabBarUiState.Row>,
        instruments: Map<InstrumentSymbol, MarketStatus>,
        tabState: TabBarUiState.PositionFilter,
        detailPositionState: Long?,
        detailPositionSheet: TabBarUiState.Row?,
        showOnlyActive: Boolean,
        showActivePositionDetails: String,
        showActivePositionCloseSheet: TabBarUiState.Row?,
        showActivePositionDragToCloseSheet: TabBarUiState.Row?,
        savedFilterInstrument: String,
        showRefresh: MutableState<ListAnchor>,
        onEvent: EventHandler2<UiAction>,
    ) {
        // The rows are those the filter lets through already (the reducer's SymbolMapper.filtered).
        val shown = positions.filterIsInstance<DealContract.Deal>()
        if (shown.isEmpty()) {
            EmptyPage(stringResource(R.string.app_positions_list_open_empty_description))
        } else Column {
            TextButton(onClick = { onEvent.send(CloseAllClicked) }, modifier = Modifier.align(Alignment.End)) {
                Text(stringResource(R.string.app_positions_list_button_close_all))
            }
            RowsList(shown, showRefresh) { deal ->
                DealRow(
                    title = deal.displayName,
                    subtitle = "${deal.typeName} ${deal.volume}",
                    detail = "${deal.openPrice} → ${deal.currentPrice}",
                    value = deal.profit,
                    onClose = { onEvent.send(ClosePositionClicked(deal.id, deal.symbol)) },
                    closeTag = "IconClosePosition ${deal.id}",
                    onClick = { onEvent.send(PositionClicked(deal.id, deal.symbol)) },
                )
            }
        }
        ClosePositionSheet(showActivePositionCloseSheet as? DealContract.Deal, onEvent)
    }
}

/**
 * The pending orders list (first-commit PositionComposablesKt.PositionsList): [sheet] its rows' state, [tabState] the
 * order whose cancel sheet is shown, [actions] its cancel running.
 */
@Composable
fun PositionItemsList(
    sheet: DealContract.Spacing,
    orders: List<TabBarUiState.Row>,
    instruments: Map<InstrumentSymbol, MarketStatus>,
    tabState: Long?,
    actions: Boolean,
    @Suppress("UNUSED_PARAMETER") showRefresh: MutableState<ListAnchor>,
    onEvent: EventHandler2<UiAction>,
) = PositionsList(
    sheet, orders.filterIsInstance<DealContract.PositionData>().toImmutableList(), instruments.symbolStates(), tabState, actions,
    remember { mutableStateOf(0.dp) }, onEvent,
)

/** The closed deals list under their profit over the period ([showSheet]: the period chosen, none: 30 days). */
@Composable
fun ClosingDealsContent(
    positions: TabBarUiState.ContentState.Loaded,
    closeSheet: TabBarUiState.Row?,
    showSheet: PeriodFilter?,
    showRefresh: MutableState<Boolean>,
    onEvent: EventHandler2<UiAction>,
) {
    // Each day's title ("Today", "Yesterday", the date; none for a date range's one group) over its deals.
    val groups = positions.rows.filterIsInstance<TabBarUiState.ResultItem>().filter { it.items.isNotEmpty() }
    Column {
        when (val pnl = positions.pnl) {
            is TabBarUiState.Banner.Pnl -> PnlRow(pnl, showSheet)
            TabBarUiState.Banner.PnlFailed -> PnlReloadRow(onEvent)
            TabBarUiState.Banner.Hidden -> Unit
        }
        if (groups.isEmpty()) {
            EmptyPage(stringResource(R.string.app_positions_list_closed_empty_title))
        } else {
            RowsList(groups.flatMap { listOf(it) + it.items }, remember { mutableStateOf(ListAnchor()) }, onEnd = { onEvent.send(ClosedDealsEndShown) }) { row ->
                when (row) {
                    is TabBarUiState.ResultItem -> if (row.title.isNotEmpty()) {
                        Text(row.title, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body, modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp))
                    }
                    is TabBarUiState.ClosingDealItem ->
                        DealRow(title = row.symbol, subtitle = "${row.closingDealAction} ${row.closingVolume}", detail = row.closingDate, value = row.profitAndSwap,
                            onClick = { onEvent.send(ClosedDealClicked(row.dealId)) })
                    else -> Unit
                }
            }
        }
    }
}

/** The closed deals' profit did not load: the message and its reload button (PnlReloadClicked). */
@Composable
private fun PnlReloadRow(onEvent: EventHandler2<UiAction>) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.app_general_error_loading_text), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        TextButton(onClick = { onEvent.send(PnlReloadClicked) }) { Text(stringResource(R.string.app_general_error_loading_reload_button)) }
    }
}

/** The closed deals' profit reload tapped. */
data object PnlReloadClicked : UiAction

/** The closed deals' profit over [period] (none: the last 30 days), coloured by its sign. */
@Composable
private fun PnlRow(pnl: TabBarUiState.Banner.Pnl, period: PeriodFilter?) {
    val text = when (period) {
        null -> stringResource(R.string.app_positions_list_pnl_30_days, pnl.text)
        PeriodFilter.Today -> stringResource(R.string.app_positions_list_pnl_today, pnl.text)
        PeriodFilter.All -> stringResource(R.string.app_positions_list_pnl_all_time, pnl.text)
        else -> stringResource(R.string.app_positions_list_pnl_date_range, period.formattedStart, period.formattedEnd, pnl.text)
    }
    val colour = when (pnl.sign) {
        -1 -> AppTheme.colors.negative
        1 -> AppTheme.colors.positive
        else -> AppTheme.colors.textPrimary
    }
    Text(text, color = colour, style = AppTheme.typography.body, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp))
}

/** The closed deals list's end shown (its next page loads, if any). */
data object ClosedDealsEndShown : UiAction

/** An MT4 primary account's positions are not listed here: a notice with a button. */
@Composable
fun PrimaryAccountSection(onEvent: EventHandler2<UiAction>) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 38.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.app_positions_list_primary_mt_4_account_text),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        Button(onClick = { onEvent.send(PrimaryAccountClicked) }, modifier = Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.app_positions_list_primary_mt_4_account_button))
        }
    }
}

/** An open position's row tapped (its id and symbol). */
data class PositionClicked(val id: Long, val symbol: String) : UiAction

/** A closed deal's row tapped: its screen opens. */
data class ClosedDealClicked(val dealId: Long) : UiAction

/** The MT4 notice's button tapped. */
data object PrimaryAccountClicked : UiAction

/** The closed deals' period choices (TabBarEvent.Response), and clear (back to the last 30 days) while one is chosen. */
@Composable
fun ClosedDealsFilterMenu(state: TabBarUiState, onEvent: EventHandler2<UiAction>, expanded: MutableState<Boolean>) {
    val periods = listOf(PeriodFilter.Today, PeriodFilter.LastWeek, PeriodFilter.Last3Month, PeriodFilter.Last6Month, PeriodFilter.LastYear, PeriodFilter.All)
    val choose = { period: PeriodFilter? ->
        expanded.value = false
        onEvent.send(UiAction.Response(period))
    }
    if (state.closedDealsFilter != null) {
        DropdownMenuItem(text = { Text(stringResource(R.string.app_positions_list_closed_filter_clear_button)) }, onClick = { choose(null) })
    }
    periods.forEach { period -> DropdownMenuItem(text = { Text(stringResource(period.nameResId)) }, onClick = { choose(period) }) }
}

/**
 * The open positions' filter choices: clear, the positions of open / of closed markets, each instrument of the list
 * (a tap picks or unpicks it).
 */
@Composable
fun PositionsFilterMenu(state: TabBarUiState, onEvent: EventHandler2<UiAction>, expanded: MutableState<Boolean>) {
    val symbols = state.openPositions.orEmpty().filterIsInstance<DealContract.Deal>().map { it.symbol }.distinct()
    val picked = state.symbolFilters.orEmpty().map { it.value }
    val choose = { symbols: List<String>, filter: TabBarUiState.PositionFilter ->
        expanded.value = false
        onEvent.send(PositionsFiltered(symbols, filter))
    }
    DropdownMenuItem(text = { Text(stringResource(R.string.app_positions_list_closed_filter_clear_button)) }, onClick = { choose(emptyList(), TabBarUiState.PositionFilter.NONE) })
    DropdownMenuItem(text = { Text(stringResource(R.string.app_positions_tabs_open)) }, onClick = { choose(picked, TabBarUiState.PositionFilter.OPEN) })
    DropdownMenuItem(text = { Text(stringResource(R.string.app_positions_tabs_closed)) }, onClick = { choose(picked, TabBarUiState.PositionFilter.CLOSED) })
    symbols.forEach { symbol ->
        DropdownMenuItem(text = { Text(symbol) }, onClick = { choose(if (symbol in picked) picked - symbol else picked + symbol, state.filterType) })
    }
}

/** The open positions' "Close all" tapped (the positions of the picked symbols; none picked: all). */
data object CloseAllClicked : UiAction

/** The open positions' filter chosen: the picked [symbols] (none: all) and the markets' [filter]. */
data class PositionsFiltered(val symbols: List<String>, val filter: TabBarUiState.PositionFilter) : UiAction

@Composable
private fun EmptyPage(text: String) {
    Box(modifier = Modifier.fillMaxSize().padding(horizontal = 38.dp), contentAlignment = Alignment.Center) {
        Text(text = text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body, textAlign = TextAlign.Center)
    }
}

@Composable
private fun <T> RowsList(rows: List<T>, anchor: MutableState<ListAnchor>, onEnd: () -> Unit = {}, row: @Composable (T) -> Unit) {
    val listState = rememberLazyListState(anchor.value.index)
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { anchor.value = ListAnchor(it) }
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        items(rows) { row(it) }
    }
    // The list's end shown, and again once more rows came while it shows.
    val atEnd by remember { derivedStateOf { !listState.canScrollForward } }
    LaunchedEffect(atEnd, rows.size) { if (atEnd) onEnd() }
}

@Composable
private fun DealRow(
    title: String, subtitle: String, detail: String, value: String, onClose: (() -> Unit)? = null, closeTag: String = "", onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        onClose?.let {
            AppIcons.closePosition.Content(Modifier.clip(CircleShape).clickable(onClick = it).padding(4.dp).testTag(closeTag), AppTheme.colors.iconPrimary)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Text(text = subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(text = value, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Text(text = detail, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }
    }
}
