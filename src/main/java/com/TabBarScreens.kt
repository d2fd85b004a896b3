/*
 * Picks what each positions tab shows based on a TabBarUiState and lays out the tab bar screen
 * around it. Each section composable checks its data in a fixed order and falls back to a spinner,
 * a list or PrimaryAccountSection. TabBarScaffold puts TabBarSheet in the top bar and TabBarPages
 * in the body. Both receive one remembered Boolean state, so either one can open or close the
 * closed-deals filter menu. TabBarSheet shows the title and, for the open or closed tab, a filter
 * icon with its dropdown.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R
import androidx.compose.material3.DropdownMenu
import com.ListContent as Resource
import com.TabBarEvent as UiAction

/**
 * Chooses the closed-deals content. The when branches are tested in order, so state.isLoading wins
 * over any contentState and shows PrimaryAccountSection, even when the content is already Loaded.
 */
@Composable
fun PositionsSection(state: TabBarUiState, showRefresh: MutableState<Boolean>, onEvent: EventHandler2<UiAction>) {
    val contentState = state.contentState
    when {
        state.isLoading -> PrimaryAccountSection(onEvent)
        contentState is TabBarUiState.ContentState.Loading -> ProgressContent()
        // The Loaded content also gets the shared showRefresh state, which is the same flag that
        // TabBarSheet uses to expand the closed-deals filter menu.
        contentState is TabBarUiState.ContentState.Loaded -> ClosingDealsContent(
            positions = contentState,
            closeSheet = state.closeSheet,
            showSheet = state.closedDealsFilter,
            showRefresh = showRefresh,
            onEvent = onEvent
        )

        else -> OrderActionButton { onEvent.send(NewOrderClicked) }
    }
}

/**
 * Shows the positions list only when positions is Success and state.isLoading is false. A Success
 * that arrives while isLoading is still true falls through to PrimaryAccountSection, as do every
 * other resource state.
 */
@Composable
fun OrdersSection(state: TabBarUiState, showRefresh: MutableState<ListAnchor>, onEvent: EventHandler2<UiAction>) {
    val positions = state.positions
    when {
        positions is Resource.Loading -> ProgressContent()
        positions is Resource.Success && !state.isLoading -> PositionsSheets.PositionsList(
            positions = positions.data,
            instruments = state.instruments,
            tabState = state.filterState,
            detailPositionState = state.expanded,
            detailPositionSheet = state.detailPositionSheet,
            showOnlyActive = state.showOnlyActive,
            showActivePositionDetails = state.instrumentFilter,
            showActivePositionCloseSheet = state.activePositionCloseSheet,
            showActivePositionDragToCloseSheet = state.activePositionDragToCloseSheet,
            savedFilterInstrument = state.filter,
            showRefresh = showRefresh,
            onEvent = onEvent
        )

        else -> PrimaryAccountSection(onEvent)
    }
}

/**
 * Follows the same pattern for orders: Loading shows a spinner, Success with isLoading false shows
 * the list, and anything else shows PrimaryAccountSection.
 */
@Composable
fun HistorySection(state: TabBarUiState, showRefresh: MutableState<ListAnchor>, onEvent: EventHandler2<UiAction>) {
    val orders = state.orders
    when {
        orders is Resource.Loading -> ProgressContent()
        orders is Resource.Success && !state.isLoading -> PositionItemsList(
            sheet = state.sheet,
            orders = orders.data,
            instruments = state.instruments,
            tabState = state.tabState,
            actions = state.actions,
            showRefresh = showRefresh,
            onEvent = onEvent
        )

        else -> PrimaryAccountSection(onEvent)
    }
}

@Composable
fun TabBarScaffold(state: TabBarUiState, onEvent: EventHandler2<UiAction>, navigator: AnalyticsTracker, content: @Composable () -> Unit) {
    // remember keeps this flag across recompositions. The same MutableState object goes to both
    // the top bar and the pages, so a change made in one is seen by the other.
    val snackbarHostState = remember { mutableStateOf(false) }
    Scaffold(
        topBar = { TabBarSheet(state, snackbarHostState, onEvent, content) },
        containerColor = AppTheme.colors.backgroundPrimary,
        content = { paddingValues ->
            TabBarPages(state, onEvent, navigator, snackbarHostState, paddingValues)
        }
    )
}

/**
 * Here showRefresh is the scaffold's shared flag and controls the closed-deals dropdown. The
 * open-positions dropdown uses its own local flag instead.
 */
@Composable
private fun TabBarSheet(state: TabBarUiState, showRefresh: MutableState<Boolean>, onEvent: EventHandler2<UiAction>, content: @Composable () -> Unit) {
    // Expanded state of the open positions filter menu
    val showFilterMenu = remember { mutableStateOf(false) }
    Column {
        content()
        Row(
            modifier = Modifier.height(44.dp).fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.app_tab_bar_positions_title),
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.titleText
            )
            // A filter icon appears only on the CLOSED tab while contentState is not
            // LoadingClosed, or on the OPEN tab once positions is Success. In every other case the
            // row holds only the title.
            if (state.closed == PositionsTab.CLOSED && state.contentState !is TabBarUiState.ContentState.LoadingClosed) {
                // The title also has weight 1f, so the title and this spacer split the free width
                // equally, and the icon ends up at the end of the row.
                Spacer(Modifier.weight(1f))
                // Any non-null closedDealsFilter switches the icon to its active variant.
                val emptyState = if (state.closedDealsFilter == null) AppIcons.filter else AppIcons.filterActive
                emptyState.Render(
                    Modifier.clip(CircleShape)
                        .clickable(onClick = {
                            onEvent.send(ClosedDealsFilterClicked)
                            showRefresh.value = true
                        })
                        .padding(10.dp)
                )
                // expanded reads the shared flag, so the menu opens when the icon click sets the
                // flag to true. Dismissing the menu resets it to false.
                DropdownMenu(
                    expanded = showRefresh.value,
                    onDismissRequest = { showRefresh.value = false },
                    content = { ClosedDealsFilterMenu(state, onEvent, showRefresh) }
                )
            } else if (state.closed == PositionsTab.OPEN && state.positions is Resource.Success) {
                Spacer(Modifier.weight(1f))
                // The plain icon shows only when both filters are clear, meaning an empty
                // instrumentFilter and filterType NONE. If either one is set, the active icon is
                // shown.
                val refreshState = if (state.instrumentFilter.isEmpty() && state.filterType == TabBarUiState.PositionFilter.NONE) AppIcons.filter else AppIcons.filterActive
                refreshState.Render(
                    Modifier.clip(CircleShape)
                        .clickable(onClick = {
                            onEvent.send(PositionsFilterClicked)
                            showFilterMenu.value = true
                        })
                        .padding(10.dp)
                )
                DropdownMenu(
                    expanded = showFilterMenu.value,
                    onDismissRequest = { showFilterMenu.value = false },
                    content = { PositionsFilterMenu(state, onEvent, showFilterMenu) }
                )
            }
        }
    }
}
