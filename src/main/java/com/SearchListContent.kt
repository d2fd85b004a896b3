/*
 * Renders a searchable filter sheet of icon-and-title rows in Compose, and sends every selection
 * change to an event handler as a FilterAction instead of changing state itself. filterSheet
 * builds the visible rows from the sheet's filters and a local query string; each countryItemRow
 * toggles its own item, while the group options and the Clear and Apply buttons send further
 * actions. On first composition it keeps the selected ids from searchState and the sheet itself.
 * It compares the current selection with those ids to enable Apply, and when it leaves composition
 * it sends Restore with the kept sheet unless Apply was pressed. noResultsMessage fills the list
 * when the query matches no filter.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ComposeOwner.ComposeKey
import com.ComposeOwner.ComposeKey as ComposeSlot
import com.pellaza.pa.markets.R

/**
 * Tapping anywhere on the row sends ToggleItem for this item; the check mark is read from
 * item.isSelected, so the row changes only after the handler supplies an updated item.
 */
@Composable
fun countryItemRow(
    item: ComposeKey.Item,
    handler: EventHandler2<Any>
) {
    Row(
        modifier = Modifier
            .heightIn(min = 46.dp)
            .fillMaxWidth()
            .clickable { handler.handleAction(FilterAction.ToggleItem(item)) }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconModifier = Modifier
            .width(28.dp)
            .height(18.dp)
        RemoteImage(
            model = { item.iconUrl },
            // Previews cannot load the image, so a placeholder background is drawn instead
            modifier = if (LocalInspectionMode.current) iconModifier.background(Color.LightGray) else iconModifier,
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(12.dp))
        // weight(1f) gives the title all the width left after the icon and spacers, which keeps
        // the check mark at the row's end.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Selected rows get a further 8dp spacer and the check mark; unselected rows end after the
        // 8dp spacer above.
        if (item.isSelected) {
            Spacer(modifier = Modifier.size(8.dp))
            appIcon(CheckMark).Draw()
        }
    }
}

@Composable
fun filterSheet(
    sheet: ComposeKey,
    searchState: ComposeSlot,
    handler: EventHandler2<Any>
) {
    // Holds the selected filters whatever the query is; it drives Clear's enabled state, the Apply
    // check and the count in the Apply label.
    val all = sheet.filters.filter { it.isSelected }
    // remember with no keys reads searchState.selectedIds only on first composition, so later
    // changes to searchState leave this baseline untouched.
    val changes = remember { searchState.selectedIds.toSet() }
    // Set by the Apply click and read in onDispose, so closing after Apply does not trigger a
    // restore.
    val applied = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The query exists only inside this composable and starts empty each time the sheet enters
        // composition.
        val textInputState = remember { mutableStateOf("") }

        // A blank query (empty or whitespace only) shows every filter; otherwise titles are
        // matched as case-insensitive substrings, e.g. "ger" matches both "Germany" and "Niger".
        val selected = sheet.filters.filter { item ->
            textInputState.value.isBlank() || item.title.contains(textInputState.value, ignoreCase = true)
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            item {
                SearchField(
                    query = textInputState.value,
                    queryUpdate = { newValue -> textInputState.value = newValue },
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.size(24.dp))
            }
            item {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    FilterSheetOption(
                        title = stringResource(R.string.app_economic_calendar_bottomsheet_filter_country_all),
                        onSelected = {
                            handler.handleAction(FilterAction.SelectGroup(group = ComposeKey.Group.ALL))
                        },
                        checked = sheet.group == ComposeKey.Group.ALL
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    FilterSheetOption(
                        title = stringResource(R.string.app_economic_calendar_bottomsheet_filter_country_popular),
                        onSelected = {
                            handler.handleAction(FilterAction.SelectGroup(group = ComposeKey.Group.POPULAR))
                        },
                        checked = sheet.group == ComposeKey.Group.POPULAR
                    )
                }
                Spacer(modifier = Modifier.size(14.dp))
            }
            // The message is placed after the search field and group options, so both stay usable
            // when nothing matches.
            if (selected.isEmpty()) {
                item { noResultsMessage() }
            }
            // Rows are keyed by item.value so they keep their identity as the query narrows the
            // list; LazyColumn throws if two filters share a value.
            items(selected, key = { it.value }) { item ->
                countryItemRow(item = item, handler = handler)
            }
        }

        Spacer(modifier = Modifier.size(8.dp))

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // With nothing selected, Clear is disabled.
            val empty = all.isEmpty()
            Button(
                label = stringResource(R.string.app_positions_list_closed_filter_clear_button),
                onClick = { handler.handleAction(FilterAction.ClearSelection) },
                modifier = Modifier.weight(1f),
                colors = ButtonStyle.Colors(AppTheme.colors.surfaceSecondary, AppTheme.colors.textPrimary),
                buttonState = if (!empty) ButtonState.Enabled else ButtonState.Disabled
            )
            Spacer(modifier = Modifier.size(16.dp))
            // Apply is only offered when the selection differs from the one the sheet was opened with
            val unchanged = changes == all.map { it.value }.toSet()
            // Example: opened with ids {1,2}, toggling 3 gives {1,2,3}, so unchanged is false and
            // the label reads "Apply • 3" with the button enabled; toggling 3 off returns to {1,2}
            // and disables it. An empty selection also disables Apply. On click, applied is set
            // before the action is sent.
            Button(
                label = if (!empty && !unchanged) {
                    stringResource(R.string.app_positions_list_closed_filter_apply_button) + " \u2022 " + all.size
                } else {
                    stringResource(R.string.app_positions_list_closed_filter_apply_button)
                },
                onClick = {
                    applied.value = true
                    handler.handleAction(FilterAction.OnApplyFilter)
                },
                modifier = Modifier.weight(1f),
                buttonState = if (!empty && !unchanged) ButtonState.Enabled else ButtonState.Disabled
            )
        }
    }
    // The sheet as it was at first composition; later recompositions do not replace it, and it is
    // what Restore sends back.
    val initialSheet = remember { sheet }
    // With the Unit key the effect starts once, and onDispose runs only when filterSheet leaves
    // composition, not on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            // Leaving without applying restores the state the sheet was opened with
            if (!applied.value) {
                handler.handleAction(FilterAction.Restore(initialSheet))
            }
        }
    }
}

/**
 * Shows a centred title and description in secondary text colour, in place of rows when the search
 * matches nothing.
 */
@Composable
fun noResultsMessage() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.app_instrument_list_search_no_results_title),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(R.string.app_instrument_list_search_no_results_description),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall
        )
    }
}
