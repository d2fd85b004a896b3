package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.MarketsState.InstrumentEntry
import com.MarketsState.SymbolRef
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The Markets tab's event sink, as the first-commit body (FolderPositionsContent) names it. */
typealias ObservedState<T> = (T) -> Unit

/** What the Markets tab hands its list through (the rows' quotes and tracker; the demo markets' quotes and helper). */
typealias MarketsCallbacks = Any
typealias MarketsActions = Any

/**
 * The Markets tab's body (the first-commit FolderPositionsContent): [header], then the selected folder's list
 * (InstrumentLists.instrumentListContent), a loader, or an error whose retry selects [folderId] again. [navigator] and
 * [resultsProvider] (the rows' quotes and the tracker) and the [title]/[subtitle]/[sourceId] contexts are handed through.
 */
@Composable
fun MarketsBlock(
    state: MarketsState,
    navigator: MarketsCallbacks,
    folderId: String?,
    onEvent: (MarketsAction) -> Unit,
    title: String,
    subtitle: String,
    isDemo: Boolean,
    sourceId: String = "",
    resultsProvider: MarketsActions,
    header: @Composable () -> Unit,
) {
    FolderPositionsContent(header as ComposableLambda, state, navigator, onEvent, title, subtitle, isDemo, sourceId, resultsProvider, folderId)
        .invoke(PaddingValues(), currentComposer, 0)
}

/** The error placeholder's retry (FolderPositionsContent's): the folder is selected again. */
class RetryFolderCallback(private val kind: Int, private val onEvent: ObservedState<MarketsAction>, private val folderId: String?) : () -> Unit {
    override fun invoke() = onEvent(MarketsAction.ActionSelectFolder(folderId.orEmpty()))
}

/**
 * The Markets rows' live quotes (InstrumentFoldersViewModel's `EffectHandler(3, quotesStore)`, an R8-merged lambda whose
 * case 3 holds the quotes store; the tab hands it to its list): a symbol's quotes as the app's quotes store streams them.
 */
open class RowQuotes(kind: Int, private val quotesStore: QuotesStore) : (InstrumentSymbol) -> Flow<Quote> {
    override fun invoke(symbol: InstrumentSymbol): Flow<Quote> = quotesStore.subscribeSymbol(symbol.value)
}

/**
 * The loaded folders' list (InstrumentLists.instrumentListContent): the banners, the folders' tabs, the selected folder's
 * instruments, priced by [callbacks] (the tab's RowQuotes, the demo markets' NavigationController).
 */
@Composable
fun FolderList(state: MarketsState, callbacks: MarketsCallbacks, onEvent: (MarketsAction) -> Unit, insets: PaddingValues) {
    val selected = (state.selectedFolder as AlertsRequest.Content).value
    state.banners.forEach { banner ->
        val text = when (banner) {
            is MarketsState.BannerUi.Fixed -> banner.description
            is MarketsState.BannerUi.Closable -> banner.description
            is MarketsState.BannerUi.FixedWithButton -> banner.description
        }
        Text(text = text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
    FolderTabs(state.folders, selected, onEvent)
    FolderInstruments(state.folderInstrumentsLce[selected.id], selected, callbacks as? RowQuotes, onEvent, insets)
}

/**
 * The Markets tab's title bar ([screen] and [context] name it for the trackers) with its search control, which sends the tab's
 * store (the view model MarketsDestination made) ActionSearch: the reducer's CommandSearch opens the instrument search.
 */
@Composable
fun MarketsHeader(screen: String, context: String) = Row(verticalAlignment = Alignment.CenterVertically) {
    val store = viewModel<InstrumentFoldersViewModel>().store
    Box(modifier = Modifier.weight(1f)) { SheetTitle(stringResource(R.string.app_tab_bar_trade_title)) }
    IconButton(onClick = { store.dispatch(ActionSearch("")) }, modifier = Modifier.testTag("markets_search")) {
        Icon(painterResource(R.drawable.ic_search), contentDescription = stringResource(R.string.insights_list_search))
    }
}

@Composable
private fun FolderTabs(folders: List<SymbolRef>, selected: SymbolRef, onEvent: (MarketsAction) -> Unit) {
    if (folders.isEmpty()) return
    ScrollableTabRow(selectedTabIndex = folders.indexOfFirst { it.id == selected.id }.coerceAtLeast(0), edgePadding = 16.dp) {
        folders.forEach { folder ->
            Tab(
                selected = folder.id == selected.id,
                onClick = { onEvent(ActionSelectSymbol(folder)) },
                text = { Text(text = folder.name) },
            )
        }
    }
}

@Composable
private fun FolderInstruments(
    instruments: AlertsRequest<List<InstrumentEntry>>?,
    folder: SymbolRef,
    quotes: RowQuotes?,
    onEvent: (MarketsAction) -> Unit,
    insets: PaddingValues,
) = when (instruments) {
    is AlertsRequest.Content -> LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = insets) {
        items(instruments.value, key = { it.symbol.value }) { entry -> InstrumentRow(entry, quotes, onEvent) }
    }
    is AlertsRequest.Error -> Centered { ErrorPlaceholder(onRetry = { onEvent(ActionSelectSymbol(folder)) }) }
    else -> Centered { BasicLoader() }
}

@Composable
private fun InstrumentRow(entry: InstrumentEntry, quotes: RowQuotes?, onEvent: (MarketsAction) -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickable { onEvent(ActionPin(entry)) }
        .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    Column(modifier = Modifier.weight(1f)) {
        Text(text = entry.ticker)
        Text(text = entry.description, textColor = AppTheme.colors.textSecondary)
    }
    Text(
        text = if (entry.isFavourite) "\u2605" else "\u2606",
        modifier = Modifier.clickable { onEvent(WrappedActionHandler(entry)) }.padding(8.dp),
        textColor = AppTheme.colors.accent,
    )
    // The side buttons at the live prices: Sell (the bid) opens the order for selling (ActionFlagOff), Buy (the ask) for buying (ActionFlagOn).
    val quote by remember(entry.symbol, quotes) { quotes?.invoke(entry.symbol) ?: emptyFlow() }.collectAsState(null)
    SideButton(R.string.app_general_sell_button, quote?.bidPrice, entry.digits) { onEvent(ActionFlagOff(entry)) }
    SideButton(R.string.app_general_buy_button, quote?.askPrice, entry.digits) { onEvent(ActionFlagOn(entry)) }
}

@Composable
private fun SideButton(label: Int, price: java.math.BigDecimal?, digits: Int, onClick: () -> Unit) =
    Column(modifier = Modifier.clickable(onClick = onClick).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(label))
        if (price != null) Text(text = NumberFormatter.format(price, digits, 2))
    }

@Composable
private fun Centered(content: @Composable () -> Unit) =
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
