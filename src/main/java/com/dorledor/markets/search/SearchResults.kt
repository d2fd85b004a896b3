/*
 * Lays out search results in a Scaffold, with the items bar on top and the list below; both get
 * the same state and event sink.
 */
package com.dorledor.markets.search

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.InstrumentSearchAction
import com.InstrumentSearchState
import com.SearchResultsItems
import com.SearchResultsList
import com.UiSink

@Composable
fun SearchResults(
    state: InstrumentSearchState,
    onEvent: UiSink<InstrumentSearchAction>
) {
    val resultListState = rememberLazyListState()

    val searchResultsCount = state.found.count()
    // Keyed on the result count, so the list jumps to the top on first composition and when the
    // count changes (say 12 to 5), but not for a new set of the same size.
    LaunchedEffect(searchResultsCount) {
        resultListState.animateScrollToItem(index = 0)
    }

    Scaffold(
        topBar = { SearchResultsItems(state, onEvent) },
    ) { paddingValues ->
        SearchResultsList(resultListState, paddingValues, state, onEvent)
    }
}
