/*
 * Renders a searchable instrument picker: a title, a search field, folder tabs, and a list of
 * instruments with an empty-state overlay. All data comes from the passed InstrumentSearchState,
 * and user input goes back out only as actions through onAction. The one piece of local state is
 * whether the search field has focus, which decides whether the tabs show and which empty texts
 * apply. getInstrumentResultState hands out one MutableState stored in a destination's results
 * map, so every caller passing the same DestinationWithResult shares the chosen symbol.
 */
package com.dorledor.markets.search.selectInstrumentForPriceAlert

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.SheetTitle
import com.EmptyState
import com.EventHandler2
import com.FolderTabRow
import com.FolderTabs
import com.InstrumentSearchAction
import com.InstrumentSearchState
import com.QueryChanged
import com.SearchField
import com.instrumentItems
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.InstrumentFolderId

@Composable
fun RenderContent(
    config: InstrumentSearchState,
    onAction: EventHandler2<InstrumentSearchAction>,
) {

    // Follows the search field's focus through onFocusChanged. While true, the folder tabs are
    // hidden and the saved-folder empty texts are not used.
    var isSearchVisible by remember { mutableStateOf(value = false) }
    val focusManager = LocalFocusManager.current

    // The saved folder has its own empty state texts.
    val isSavedFolder = !isSearchVisible &&
            config.folders.getOrNull(config.selectedFolderIndex)?.id == InstrumentFolderId.Saved

    val lazyListState = rememberLazyListState()
    // Back to the top whenever the number of results changes.
    LaunchedEffect(key1 = config.items.size) {
        // The effect is keyed on the count only, so a new list with the same size (for example 20
        // results replaced by 20 others) keeps the current scroll position.
        lazyListState.scrollToItem(index = 0)
    }

    Column {
        SheetTitle(
            stringResource(id = R.string.app_price_alert_list_create_new_select_instrument),
            16.dp,
        )
        // The cancel text is empty while unfocused. Cancelling clears focus, which sets
        // isSearchVisible back to false through onFocusChanged and brings the tabs back.
        SearchField(
            value = config.query,
            cancelText = if (isSearchVisible) stringResource(id = R.string.app_general_back_button) else "",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .onFocusChanged { isSearchVisible = it.isFocused },
            onValueChange = { onAction.handle(QueryChanged(query = it)) },
            onCancelClick = { focusManager.clearFocus() },
        )
        // The tabs need at least one folder and an unfocused search field.
        if (config.folders.isNotEmpty() && !isSearchVisible) {
            FolderTabRow(
                selectedTabIndex = config.selectedFolderIndex,
                modifier = Modifier.height(48.dp),
            ) {
                FolderTabs(state = config, onAction = onAction)
            }
        }
        Box {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
            ) {
                instrumentItems(state = config, onAction = onAction)
            }
            // Shown only when there are no items and either a query is typed or the field is
            // unfocused. A focused field with an empty query and no items shows a blank list
            // instead.
            EmptyState(
                config.items.isEmpty() && (config.query.length > 0 || !isSearchVisible),
                if (isSavedFolder) {
                    stringResource(id = R.string.app_instrument_list_saved_empty_title)
                } else {
                    stringResource(id = R.string.app_instrument_list_search_no_results_title)
                },
                if (isSavedFolder) {
                    stringResource(id = R.string.app_price_alert_list_create_new_saved_empty_description)
                } else {
                    stringResource(id = R.string.app_instrument_list_search_no_results_description)
                },
            )
        }
    }
}

/**
 * The key is "result_" plus the qualified class name of InstrumentSymbol. getOrPut stores a new
 * null state on the first call and returns that same object on later calls.
 */
fun getInstrumentResultState(result: DestinationWithResult): MutableState<InstrumentSymbol?> {
    val results = result.results
    val stateKey = "result_${InstrumentSymbol::class.java.name}"
    // The cast checks only that the stored value is a MutableState. Its type argument is erased
    // and not verified.
    @Suppress("UNCHECKED_CAST")
    return results.getOrPut(stateKey) {
        mutableStateOf<InstrumentSymbol?>(value = null)
    } as MutableState<InstrumentSymbol?>
}
