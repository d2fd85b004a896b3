/*
 * Builds the two parts of the instrument search screen from one InstrumentSearchState: a header
 * and a result list. The header holds the query field and, while the query is empty, the folder
 * tabs. The list shows either a no-results message or the earlier instruments followed by the
 * found ones. Each user action goes up through the sink as an InstrumentSearchAction: the new
 * query text, a folder index, an opened instrument or a favourite toggle. Nothing changes locally,
 * so the next state decides what is drawn.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.InstrumentSearchState.FoundInstrument
import com.pellaza.pa.markets.R

/** The search's top bar: the query field and, without a query, the folder tabs. */
@Composable
fun SearchResultsItems(state: InstrumentSearchState, onEvent: UiSink<InstrumentSearchAction>) = Column {
    OutlinedTextField(
        value = state.searchText,
        onValueChange = { onEvent(QueryChanged(it)) },
        placeholder = { androidx.compose.material3.Text(stringResource(R.string.pa_new_auth_select_country_search_hint)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    )
    // Tabs show only when the query is empty, at least one folder exists and selectedFolder is not
    // negative. A selectedFolder of -1 hides the row instead of handing a negative index to the
    // tab row.
    if (state.searchText.isEmpty() && state.folders.isNotEmpty() && state.selectedFolder >= 0) {
        ScrollableTabRow(selectedTabIndex = state.selectedFolder, edgePadding = 16.dp) {
            // A tab's position equals its folder's index in the list, so FolderSelected carries
            // the index rather than the folder.
            state.folders.forEachIndexed { index, folder ->
                Tab(
                    selected = index == state.selectedFolder,
                    onClick = { onEvent(InstrumentSearchAction.FolderSelected(index)) },
                    text = { Text(text = folder.name) },
                )
            }
        }
    }
}

/**
 * The results: "Last seen" (the instruments opened from the search before), then the folder's or
 * the query's instruments; a query that finds nothing says so.
 */
@Composable
fun SearchResultsList(
    listState: LazyListState,
    paddingValues: PaddingValues,
    state: InstrumentSearchState,
    onEvent: UiSink<InstrumentSearchAction>,
) {
    // Only a non-empty query with no hits shows the message. An empty query with no instruments
    // falls through to the list, which is then empty or holds only the earlier instruments.
    if (state.searchText.isNotEmpty() && state.found.isEmpty()) {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = stringResource(R.string.app_instrument_list_search_no_results_title))
            Text(text = stringResource(R.string.app_instrument_list_search_no_results_description), textColor = AppTheme.colors.textSecondary)
        }
        // The return skips the list entirely, so the Last seen section is hidden too while the
        // message is shown.
        return
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        if (state.previousFound.isNotEmpty()) {
            item { SectionTitle(stringResource(R.string.app_instrument_list_search_last_seen)) }
            // Keys get a "last-" prefix because the same symbol can also appear in found below.
            // Without the prefix both items would share a key in one LazyColumn, which Compose
            // rejects.
            items(state.previousFound, key = { "last-" + it.symbol.value }) { FoundRow(it, onEvent) }
        }
        // The All heading appears only when browsing a folder with an empty query. With a query,
        // the found rows follow with no title.
        if (state.searchText.isEmpty() && state.found.isNotEmpty()) {
            item { SectionTitle(stringResource(R.string.app_instrument_list_category_all)) }
        }
        // Rows are keyed by symbol, so found must not hold the same symbol twice. Each row keeps
        // its item identity as the list updates.
        items(state.found, key = { it.symbol.value }) { FoundRow(it, onEvent) }
    }
}

@Composable
private fun SectionTitle(text: String) =
    Text(text = text, modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp), textColor = AppTheme.colors.textSecondary)

@Composable
private fun FoundRow(instrument: FoundInstrument, onEvent: UiSink<InstrumentSearchAction>) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickable { onEvent(FoundInstrumentEvent(instrument)) }
        .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    Column(modifier = Modifier.weight(1f)) {
        Text(text = instrument.ticker)
        // Description and currency are joined by a middle dot: description "Gold" and currency
        // "USD" give "Gold・USD".
        Text(text = instrument.description + "\u30fb" + instrument.currency, textColor = AppTheme.colors.textSecondary)
    }
    // Shows a filled star for a favourite and a hollow star otherwise. The star is the inner click
    // target, so a tap on it sends only FavouriteToggled and does not also open the instrument.
    Text(
        text = if (instrument.isFavourite) "\u2605" else "\u2606",
        modifier = Modifier.clickable { onEvent(InstrumentSearchAction.FavouriteToggled(instrument)) }.padding(8.dp),
        textColor = AppTheme.colors.accent,
    )
}
