/*
 * Renders a positions filter panel: a row of date-range chips, a list of selectable symbols (or an
 * empty-state placeholder when there are none), and a row of clear and apply buttons. FilterSheet
 * keeps a local draft of the chosen symbols and date range in remembered state, and the private
 * builder functions return lambdas that read and change that draft. Nothing is reported outward
 * until a button calls onFilter. Its third argument is true for clear and false for apply.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/**
 * Makes the whole row, not just the text, report a tap on the item. The checkmark is drawn only
 * for a selected item.
 */
@Composable
fun FilterItem(
    item: DealContract.PositionItem,
    isSelected: Boolean,
    onSelectionChanged: (DealContract.PositionItem) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelectionChanged(item) }
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = item.name,
                style = AppTheme.typography.text1,
                color = AppTheme.colors.textPrimary
            )
            if (isSelected) {
                // Pushes the checkmark to the end of the row
                Spacer(modifier = Modifier.weight(1f))
                AppIcon.of(AppIcons.Checkmark).Icon(modifier = Modifier.padding(start = 8.dp))
            }
        }
    )
}

@Composable
fun FilterSheet(
    symbols: List<DealContract.PositionItem>,
    selectedSymbols: List<DealContract.PositionItem>,
    currentFilter: DealContract.PositionFilter,
    onFilter: (List<DealContract.PositionItem>, DealContract.PositionFilter, Boolean) -> Unit,
    onDismiss: () -> Unit,
    onSearchRequest: () -> Unit
) {
    // The draft is seeded from selectedSymbols only on first composition, because remember has no
    // keys. A later change to the parameter does not reach the draft while this composable stays
    // composed.
    val selectedSymbolsState = remember {
        SnapshotStateList<DealContract.PositionItem>().apply {
            addAll(selectedSymbols)
        }
    }
    // Like the symbol draft, the draft date range starts from currentFilter once and is then
    // changed only through this state.
    val selectedDateRange = remember { mutableStateOf(currentFilter) }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = {
            item(content = FilterSheetHeader(selectedDateRange))
            if (symbols.isEmpty()) {
                item(content = EmptyStateContent(onSearchRequest))
            } else {
                // Rows are keyed by item id, so ids must be unique within symbols, since
                // LazyColumn rejects duplicate keys.
                items(
                    count = symbols.size,
                    key = ItemIdMapper(symbols),
                    contentType = ItemKeyLookup(symbols),
                    itemContent = ListItemRenderer(symbols, selectedSymbolsState, {})
                )
            }
            item(
                content = FilterActionsContent(
                    selectedSymbols,
                    currentFilter,
                    onFilter,
                    selectedSymbolsState,
                    selectedDateRange
                )
            )
        }
    )
}

/**
 * Each call runs onToggle and then flips membership using equals. For example, a selection of [A]
 * becomes [] when A is tapped, and [A, B] when B is tapped instead.
 */
private fun SelectionToggle(
    onToggle: () -> Unit,
    selected: SnapshotStateList<DealContract.PositionItem>
): (DealContract.PositionItem) -> Unit = { item: DealContract.PositionItem ->
    onToggle()
    if (selected.contains(item)) selected.remove(item)
    else selected.add(item)
}

/**
 * The row reads the snapshot list while composing, so adding or removing an item recomposes only
 * the rows that observe it.
 */
private fun ListItemRenderer(
    items: List<DealContract.PositionItem>,
    selected: SnapshotStateList<DealContract.PositionItem>,
    onToggle: () -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val item = items[index]
    val selectedByItem = item in selected
    FilterItem(
        item = item,
        isSelected = selectedByItem,
        onSelectionChanged = remember(onToggle) { SelectionToggle(onToggle, selected) }
    )
}

/**
 * Turns a list index into that item's id for use as the stable lazy-list key.
 */
private fun ItemIdMapper(items: List<DealContract.PositionItem>): (Int) -> Any = { index: Int -> items[index].id }

/**
 * Returns null for every index, so all symbol rows share a single content type.
 */
private fun ItemKeyLookup(items: List<DealContract.PositionItem>): (Int) -> Any? = { index: Int ->
    items[index]
    null
}

/**
 * Fills the width with a placeholder whose button forwards to onSearchRequest.
 */
private fun EmptyStateContent(onSearchRequest: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth()) {
        EmptyStatePlaceholder(
            titleRes = R.string.app_positions_list_open_filter_bottomsheet_empty_title,
            descriptionRes = R.string.app_positions_list_open_empty_description,
            onButtonClick = onSearchRequest
        )
    }
}

/**
 * The chip row receives the same draft filter state that FilterActionsContent later compares and
 * submits.
 */
private fun FilterSheetHeader(state: MutableState<DealContract.PositionFilter>): @Composable LazyItemScope.() -> Unit = {
    LazyRow(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            dateRangeItems(state)
        }
    )
}

/**
 * items and filter are the currently applied values, while selected and state hold the draft.
 */
private fun FilterActionsContent(
    items: List<DealContract.PositionItem>,
    filter: DealContract.PositionFilter,
    onFilter: (List<DealContract.PositionItem>, DealContract.PositionFilter, Boolean) -> Unit,
    selected: SnapshotStateList<DealContract.PositionItem>,
    state: MutableState<DealContract.PositionFilter>
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clearing is offered only when a filter was applied before
        if (!(items.isEmpty() && filter == DealContract.PositionFilter.NONE)) {
            // Clearing bypasses the draft entirely and reports an empty selection with NONE.
            ActionButton(
                text = stringResource(R.string.app_positions_list_closed_filter_clear_button),
                onClick = {
                    onFilter(emptyList(), DealContract.PositionFilter.NONE, true)
                },
                modifier = Modifier.weight(1f),
                colors = ActionButtonDefaults.secondaryColors()
            )
            // The gap exists only beside the clear button. Without it, the apply button's weight
            // lets it take the full row.
            Spacer(modifier = Modifier.width(16.dp))
        }

        // Applying stays disabled until the selection differs from the applied one
        val buttonStatus = if (selected.toList() == items && state.value == filter) {
            // The comparison is order-sensitive. If the applied list is [A, B] and the user
            // deselects both and then taps B then A, the draft is [B, A], so the button stays
            // enabled.
            ButtonStatus.Disabled
        } else {
            ButtonStatus.Enabled
        }
        // Apply submits a copy of the draft list together with the draft date range.
        ActionButton(
            text = stringResource(R.string.app_positions_list_closed_filter_apply_button),
            onClick = {
                onFilter(selected.toList(), state.value, false)
            },
            modifier = Modifier.weight(1f),
            colors = ActionButtonDefaults.primaryColors(),
            status = buttonStatus
        )
    }
}
