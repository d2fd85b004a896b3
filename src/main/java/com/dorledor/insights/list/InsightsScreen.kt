/*
 * Draws the insight list from InsightListState and turns every tap, text change and end-of-list
 * into an InsightsAction passed to onAction. It keeps no state of its own except the category
 * dialog's set of checked boxes. The top bar always shows the category button and a search toggle,
 * and it adds the query field only while searchState is Visible. The body shows a spinner until
 * contentState is Data. Then InsightsList takes over, handling the empty case, paging at the end
 * of the list and retry after a failed page. CategoriesDialog is drawn outside the Scaffold, and
 * only while categoriesFilterVisible is true.
 */
package com.dorledor.insights.list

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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.CategoryOptions
import com.IdeaListContentState
import com.InsightItem
import com.InsightListState
import com.InsightsAction
import com.PullToRefreshBox
import com.SearchState
import com.TopBar
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/**
 * The insight list: a top bar with search and the category filter, the insights loaded so far (more load at the end,
 * pull to refresh), a progress indicator while the first page loads, and the category dialog when it is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InsightsScreen(state: InsightListState, onAction: (InsightsAction) -> Unit) {
    val navController = Navigation.navController
    // The as? cast turns any state other than Visible into null. That null both hides the query
    // field and selects the open-search button below.
    val search = state.searchState as? SearchState.Visible
    Scaffold(
        topBar = {
            Column {
                TopBar(title = stringResource(R.string.feed_insights_title), onBackClicked = { navController.pop() })
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { onAction(InsightsAction.ShowCategoryFilter) }, modifier = Modifier.testTag("insights_categories")) {
                        Text(stringResource(R.string.app_instrument_list_categories))
                    }
                    if (search == null) {
                        TextButton(onClick = { onAction(InsightsAction.SearchOpened) }) { Text(stringResource(R.string.insights_list_search)) }
                    } else {
                        TextButton(onClick = { onAction(InsightsAction.SearchClosed) }) { Text(stringResource(R.string.insights_list_search_close)) }
                    }
                }
                if (search != null) {
                    // The field shows the store's query, not local text. Each keystroke goes out
                    // as SearchQueryChanged and appears only when the state comes back carrying
                    // it, and a null query shows as empty.
                    OutlinedTextField(
                        value = search.query.orEmpty(),
                        onValueChange = { onAction(InsightsAction.SearchQueryChanged(it)) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("insights_search"),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { onAction(InsightsAction.SearchSubmitted(search.query.orEmpty())) }),
                    )
                }
            }
        },
        containerColor = AppTheme.colors.background,
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { onAction(InsightsAction.StartRefresh) },
            modifier = Modifier.fillMaxSize().padding(paddingValues),
        ) {
            // Every content state other than Data shows the centred spinner. Data gets the visible
            // query, or an empty string when search is closed.
            when (val content = state.contentState) {
                is IdeaListContentState.Data -> InsightsList(content, search?.query.orEmpty(), onAction)
                else -> CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("insights_loading"))
            }
        }
    }
    // The dialog is drawn after the Scaffold, so it sits over the screen. It is in composition
    // only while the flag is true, so its checked set is rebuilt each time it opens again.
    if (state.categoriesFilterVisible) {
        CategoriesDialog(state.selectedCategories, onAction)
    }
}

@Composable
private fun InsightsList(content: IdeaListContentState.Data, query: String, onAction: (InsightsAction) -> Unit) {
    // Empty items mean either no insights at all or a search with no match, and the query decides
    // which text is shown.
    if (content.items.isEmpty()) {
        // A search that found nothing is reported once (the tracker counts it).
        if (query.isNotEmpty()) LaunchedEffect(query) { onAction(InsightsAction.SearchResultObtained) }
        Box(Modifier.fillMaxSize()) {
            Text(
                text = stringResource(if (query.isEmpty()) R.string.feed_insights_empty else R.string.app_instrument_list_search_no_results_title),
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
                style = AppTheme.typography.body,
                color = AppTheme.colors.contentSecondary,
            )
        }
        // The early return means no LazyColumn, and so no paging footer, is drawn for an empty
        // list.
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("insights_list"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Rows are keyed by insightId, so appended pages keep each row's state and the scroll
        // position. Two items with the same id would make LazyColumn throw. Open also carries the
        // current query, which is empty when search is closed.
        items(content.items, key = { it.insightId }) { insight ->
            InsightRow(insight, Modifier.clickable { onAction(InsightsAction.Open(insight.insightId, query)) })
        }
        when (content.status) {
            // The end of the list is shown: ask for the next page.
            IdeaListContentState.InsightsHeader.LoadState.LOADING -> item {
                // The effect is keyed on count. It fires once when the footer is composed and
                // again only after count changes, so a footer that stays on screen does not ask
                // for the same page twice. For example, a footer shown at 20 items sends one
                // ShowInsights, and the next one is sent only once the count has moved past 20.
                LaunchedEffect(content.count) { onAction(InsightsAction.ShowInsights) }
                Box(Modifier.fillMaxWidth()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
            }
            // A failed page keeps the items already loaded and replaces the footer with a retry
            // that sends Reload.
            IdeaListContentState.InsightsHeader.LoadState.ERROR -> item {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.insights_list_load_failed), style = AppTheme.typography.caption, color = AppTheme.colors.contentSecondary)
                    TextButton(onClick = { onAction(InsightsAction.Reload) }) { Text(stringResource(R.string.insights_list_retry)) }
                }
            }
            // With NONE there is no footer, so nothing asks for another page.
            IdeaListContentState.InsightsHeader.LoadState.NONE -> Unit
        }
    }
}

@Composable
private fun InsightRow(insight: InsightItem, modifier: Modifier) {
    Column(modifier.fillMaxWidth()) {
        Text(insight.title, style = AppTheme.typography.body, color = AppTheme.colors.contentPrimary)
        // Empty author or date parts are dropped before joining, so an item with only a date shows
        // no stray separator. An item with both parts empty shows an empty line.
        Text(
            text = listOf(insight.authorName, insight.date).filter { it.isNotEmpty() }.joinToString(" \u2022 "),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.contentSecondary,
        )
        Text(
            text = stringResource(R.string.feed_insight_likes, insight.likes),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.contentSecondary,
        )
    }
}

/** The category filter: every category with a check box; Apply selects the checked ones. */
@Composable
private fun CategoriesDialog(selected: List<CategoryOptions>, onAction: (InsightsAction) -> Unit) {
    // The checked set is copied from the store's selection and rebuilt whenever that selection
    // changes. Ticks stay local until Apply is pressed.
    val checked = remember(selected) { mutableStateListOf<CategoryOptions>().apply { addAll(selected) } }
    // Dismissing the dialog and pressing Cancel both send HideCategoryFilter, and the local ticks
    // are lost. Apply sends the checked categories in the order of CategoryOptions.all, not the
    // order they were ticked. It is disabled while nothing is checked, so an empty selection is
    // never sent.
    AlertDialog(
        onDismissRequest = { onAction(InsightsAction.HideCategoryFilter) },
        title = { Text(stringResource(R.string.app_instrument_list_categories)) },
        text = {
            Column {
                // The rows come from CategoryOptions.all rather than from the selection, so
                // unselected categories still appear with an empty box.
                CategoryOptions.all.forEach { category ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = category in checked,
                            onCheckedChange = { on -> if (on) checked.add(category) else checked.remove(category) },
                        )
                        Text(stringResource(category.titleRes))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onAction(InsightsAction.CategoriesSelected(CategoryOptions.all.filter { it in checked })) },
                enabled = checked.isNotEmpty(),
            ) { Text(stringResource(R.string.app_positions_list_closed_filter_apply_button)) }
        },
        dismissButton = {
            TextButton(onClick = { onAction(InsightsAction.HideCategoryFilter) }) { Text(stringResource(R.string.app_general_button_cancel)) }
        },
    )
}
