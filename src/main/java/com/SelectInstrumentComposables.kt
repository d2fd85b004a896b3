/*
 * Provides the pieces of the select-instrument sheet. Each piece draws part of an
 * InstrumentSearchState and reports taps as InstrumentSearchActions through an EventHandler2. They
 * are a search field with an optional cancel text, a tab row, the folder tabs, the
 * found-instrument rows for a LazyColumn and an empty-state message. FolderTabs emits only tabs,
 * so it needs a tab row such as FolderTabRow around it. FolderTabRow raises a selected index of -1
 * to 0, so the first tab is underlined even when the state has no selection.
 * InstrumentSearchStarted is the action that starts the sheet.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.pa.markets.R

/** The select-instrument sheet's start (its folders load). */
val InstrumentSearchStarted: InstrumentSearchAction get() = InstrumentSearchAction.Init

/** A search field with a cancel text beside it (none when [cancelText] is empty). */
@Composable
fun SearchField(value: String, cancelText: String, modifier: Modifier, onValueChange: (String) -> Unit, onCancelClick: () -> Unit) =
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field all the width left after the cancel text, so the field
        // narrows when that text appears.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = { androidx.compose.material3.Text(stringResource(R.string.pa_new_auth_select_country_search_hint)) },
            singleLine = true,
            modifier = Modifier.weight(1f),
        )
        // An empty cancelText is the only way to hide the cancel action; there is no separate
        // flag.
        if (cancelText.isNotEmpty()) {
            Text(text = cancelText, modifier = Modifier.clickable(onClick = onCancelClick).padding(start = 12.dp), textColor = AppTheme.colors.accent)
        }
    }

/** The folder tabs' row. */
@Composable
fun FolderTabRow(selectedTabIndex: Int, modifier: Modifier, tabs: @Composable () -> Unit) =
    ScrollableTabRow(selectedTabIndex = selectedTabIndex.coerceAtLeast(0), modifier = modifier, edgePadding = 16.dp) { tabs() }

/** One tab per folder of the search; a tap selects the folder. */
@Composable
fun FolderTabs(state: InstrumentSearchState, onAction: EventHandler2<InstrumentSearchAction>) =
    state.folders.forEachIndexed { index, folder ->
        Tab(
            selected = index == state.selectedFolder,
            onClick = { onAction.handle(InstrumentSearchAction.FolderSelected(index)) },
            text = { Text(text = folder.name) },
        )
    }

/** The found instruments; a tap picks one. */
fun LazyListScope.instrumentItems(state: InstrumentSearchState, onAction: EventHandler2<InstrumentSearchAction>) =
    items(state.found, key = { it.symbol.value }) { instrument ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAction.handle(FoundInstrumentEvent(instrument)) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // These rows show only the ticker and description, with no currency and no favourite
            // star. Each row is keyed by symbol, so found must not repeat a symbol.
            Text(text = instrument.ticker)
            Text(text = instrument.description, textColor = AppTheme.colors.textSecondary)
        }
    }

/** A centred title and description, shown when [visible]. */
@Composable
fun EmptyState(visible: Boolean, title: String, description: String) {
    // Returning early emits nothing, so the hidden empty state takes no space in the layout.
    if (!visible) return
    // fillMaxSize with centred arrangement puts the two texts in the middle of whatever space the
    // caller gives.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = title)
        Text(text = description, textColor = AppTheme.colors.textSecondary)
    }
}
