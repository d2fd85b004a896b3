/*
 * Draws the idea list screen from an IdeaListState and turns every user event into an
 * IdeaListAction sent through IdeaListScreenCallbacks, so the screen holds no state of its own.
 * IdeaListScreen hands over to IdeaListContent, which puts the search top bar, a row of filter
 * chips and a pull-to-refresh area inside a Scaffold. Inside that area IdeaListBody chooses
 * between the idea list, the error panel and a loading overlay by the content state. The list ends
 * with a pagination item that shows skeleton cards and asks for the next page while the page state
 * is LOADING.
 */
package com.dorledor.feature.ideas.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.ErrorPanel
import com.IdeaFilter
import com.IdeaListAction
import com.IdeaListContentState
import com.IdeaListContentState.InsightsHeader.LoadState
import com.IdeaListState
import com.Overlays
import com.PullToRefreshBox
import com.SearchState
import com.TopBar
import com.TradeIdeaCard
import com.dorledor.markets.instrument.InstrumentDestination
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop

// The idea list screen (first commit: decompiled composer code, here on Compose: the same parts in the same order).

/** The screen's callbacks: every event goes to the store. */
fun interface IdeaListScreenCallbacks {
    /**
     * The single way out of the screen: each button, field, refresh, retry and pagination event
     * calls send with one action, and being a fun interface it can be given as a lambda.
     */
    fun send(action: IdeaListAction)
}

/** The idea list screen for the store's [state]. */
@Composable
fun IdeaListScreen(state: IdeaListState, callbacks: IdeaListScreenCallbacks) = IdeaListContent(state, callbacks)

@Composable
fun IdeaListContent(model: IdeaListState, callbacks: IdeaListScreenCallbacks) {
    // The four search events of the top bar map one to one onto search actions; the column takes
    // the Scaffold padding so the chips start below the bar.
    Scaffold(
        topBar = {
            SearchTopBar(
                title = stringResource(R.string.ideas_list_title),
                search = model.searchState,
                onOpen = { callbacks.send(IdeaListAction.SearchOpened) },
                onClose = { callbacks.send(IdeaListAction.SearchClosed) },
                onQueryChange = { callbacks.send(IdeaListAction.SearchQueryChanged(it)) },
                onSubmit = { callbacks.send(IdeaListAction.SearchSubmitted(it)) },
            )
        },
        containerColor = AppTheme.colors.background,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The chips take no action yet (no event opens the filter dialogs)
            FilterChipRow(model.filters) { }
            // Pull to refresh is only available once content has arrived and search is closed
            PullToRefreshBox(
                isRefreshing = model.isRefreshing,
                onRefresh = { callbacks.send(IdeaListAction.Refresh) },
                modifier = Modifier.fillMaxSize(),
                enabled = model.ideasPaginationLceState !is IdeaListContentState.Loading && model.searchState !is SearchState.Visible,
            ) {
                // The body fills the rest of the column below the chips and is what the pull
                // gesture refreshes.
                IdeaListBody(model, callbacks)
            }
        }
    }
}

/** The top bar: the title with a search button, or the search field while searching. */
@Composable
private fun SearchTopBar(
    title: String,
    search: SearchState,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
) {
    // Read here for the back button; back pops the navigation stack directly instead of sending an
    // action.
    val navController = Navigation.navController
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width left over after the search button.
            TopBar(title = title, modifier = Modifier.weight(1f), onBackClicked = { navController.pop() })
            // The store decides whether search is open; this branch only mirrors it, with close
            // sending SearchClosed and open sending SearchOpened.
            if (search is SearchState.Visible) {
                TextButton(onClick = onClose) { Text(stringResource(R.string.insights_list_search_close)) }
            } else {
                // The test tag lets UI tests find the open button.
                TextButton(onClick = onOpen, modifier = Modifier.testTag("ideas_search_open")) {
                    Text(stringResource(R.string.insights_list_search))
                }
            }
        }
        if (search is SearchState.Visible) {
            // A null query shows as an empty field.
            val query = search.query.orEmpty()
            // The field shows only the query held in state, so each keystroke shows once the store
            // applies SearchQueryChanged; the Search key submits the query as it stands in state.
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("ideas_search"),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSubmit(query) }),
            )
        }
    }
}

/** The body for the content state: the list, a loading overlay or the error panel. */
@Composable
private fun IdeaListBody(model: IdeaListState, callbacks: IdeaListScreenCallbacks) {
    // Loaded is matched by type and Error by equality; every other state, such as Loading, shows
    // the animated overlay.
    when (val content = model.ideasPaginationLceState) {
        is IdeaListContentState.Loaded -> SearchEmptyOrResults(model.searchState, content, callbacks)
        // Retry from this full-screen error sends the same action as the pagination error panel.
        IdeaListContentState.Error -> ErrorPanel(tryAgain = { callbacks.send(IdeaListAction.Retry) })
        else -> Overlays.animatedOverlay()
    }
}

/**
 * Draws one chip per filter, labelled with its name and always unselected; a click hands the chip
 * itself to callbacks, and IdeaListContent passes an empty lambda for these.
 */
@Composable
fun FilterChipRow(state: List<IdeaListState.Filter>, callbacks: (IdeaListState.Filter) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Not keyed by title: the two timeframe filters share theirs
        items(state) { chip ->
            FilterChip(
                selected = false,
                onClick = { callbacks(chip) },
                label = { Text(chip.name, style = AppTheme.typography.label) },
            )
        }
    }
}

/**
 * Shows either the empty search message or the lazy list of idea cards with a trailing pagination
 * item.
 */
@Composable
fun SearchEmptyOrResults(
    searchState: SearchState,
    contentState: IdeaListContentState.Loaded<IdeaFilter>,
    callbacks: IdeaListScreenCallbacks,
) {
    // Used by each card's deal click to open the instrument screen.
    val navController = Navigation.navController
    // A non-empty query without results shows the empty search state instead of the list
    if (searchState is SearchState.Visible && searchState.query.orEmpty().isNotEmpty() && contentState.items.isEmpty()) {
        // An empty result with a closed search or an empty query still takes the list branch and
        // shows only the pagination item and spacer.
        SearchIdeasEmpty(callbacks)
        // Returning here keeps the list from being composed at all.
        return
    }
    // The tag lets UI tests find the list.
    LazyColumn(modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize().testTag("ideas_list")) {
        // Cards are keyed by id, so ids must be unique within items: a LazyColumn throws when two
        // items share a key.
        items(contentState.items, key = { it.id }) { idea ->
            Spacer(Modifier.height(10.dp))
            // The clicked deal value is passed as both arguments of InstrumentDestination.
            TradeIdeaCard(tradeIdea = idea, onDealClick = { navController.navigate(InstrumentDestination(it, it)) })
        }
        // One item with a fixed key always follows the cards, whatever the page state.
        item(key = "ideas_pagination_item") {
            // NONE draws nothing, so the list then ends with the bottom spacer.
            when (contentState.pageState) {
                LoadState.NONE -> Unit
                // Two skeleton cards stand in for the next page while it loads.
                LoadState.LOADING -> {
                    repeat(2) { LoadingPlaceholder() }
                    // The effect sends LoadMore when this item enters composition and again each
                    // time nextPage changes: with nextPage 2 one request goes out, and if the
                    // store moves it to 3 while still LOADING, a second one follows.
                    LaunchedEffect(contentState.nextPage) { callbacks.send(IdeaListAction.LoadMore) }
                }
                // A failed page keeps the loaded cards and adds a retry panel below them, padded
                // 24 above and below.
                LoadState.ERROR -> ErrorPanel(
                    modifier = Modifier.padding(vertical = 24.dp),
                    tryAgain = { callbacks.send(IdeaListAction.Retry) },
                )
            }
        }
        // Bottom spacing after the last item, so the list ends 10 below its content.
        item { Spacer(Modifier.height(10.dp)) }
    }
}

/**
 * Card skeleton: a 180-high rounded, bordered card with a header of three tag pills and
 * a body of two lines (plain grey pills).
 */
@Composable
fun LoadingPlaceholder() {
    // Each skeleton starts with the same 10 gap that precedes every real card, so both line up.
    Spacer(Modifier.height(10.dp))
    // Clipping and the border use the same 20 radius, so the content and the outline share their
    // corners.
    Column(
        Modifier.fillMaxWidth().height(180.dp).clip(RoundedCornerShape(20.dp))
            .border(4.dp, AppTheme.colors.border, RoundedCornerShape(20.dp)),
    ) {
        // The header takes whatever height of the 180 is left after the body column and its 16
        // padding.
        Row(Modifier.padding(16.dp).weight(1f)) {
            Pill(70f, 24f)
            Spacer(Modifier.width(4.dp))
            Pill(50f, 24f)
            Spacer(Modifier.width(4.dp))
            Pill(30f, 24f)
        }
        // The body has one wide line of 230 and a second line with a short pill at each end.
        Column(Modifier.padding(16.dp)) {
            Pill(230f, 20f)
            Spacer(Modifier.height(6.dp))
            Row {
                Pill(80f, 20f)
                // The weighted box fills the gap, pushing the 50 pill to the right edge.
                Box(Modifier.weight(1f))
                Pill(50f, 20f)
            }
        }
    }
}

@Composable
private fun Pill(width: Float, height: Float) {
    // With a corner radius of 30 against heights of 20 or 24, every pill gets fully rounded ends.
    Box(Modifier.width(width.dp).height(height.dp).clip(RoundedCornerShape(30.dp)).background(AppTheme.colors.skeleton))
}

/**
 * A centred title and description shown when a search query finds no ideas.
 */
@Composable
fun SearchIdeasEmpty(callbacks: IdeaListScreenCallbacks) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.app_instrument_list_search_no_results_title),
            color = AppTheme.colors.text,
            style = AppTheme.typography.title,
        )
        Spacer(Modifier.height(10.dp))
        Text(
            stringResource(R.string.app_instrument_list_search_no_results_description),
            color = AppTheme.colors.text,
            style = AppTheme.typography.body,
        )
    }
}
