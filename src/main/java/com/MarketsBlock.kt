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
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.MarketsState.InstrumentEntry
import com.MarketsState.SymbolRef
import com.pellaza.pa.markets.R

/** The Markets tab's event sink, as the first-commit body (FolderPositionsContent) names it. */
typealias ObservedState<T> = (T) -> Unit

/** What the Markets tab hands its list through (the folder navigator and tracker; the demo markets' quotes and helper). */
typealias MarketsCallbacks = Any
typealias MarketsActions = Any

/**
 * The Markets tab's body (the first-commit FolderPositionsContent): [header], then the selected folder's list
 * (InstrumentLists.instrumentListContent), a loader, or an error whose retry selects [folderId] again. [navigator] and
 * [resultsProvider] (the folder navigator and tracker) and the [title]/[subtitle]/[sourceId] contexts are handed through.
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

/** The loaded folders' list (InstrumentLists.instrumentListContent): the banners, the folders' tabs, the selected folder's instruments. */
@Composable
fun FolderList(state: MarketsState, onEvent: (MarketsAction) -> Unit, insets: PaddingValues) {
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
    FolderInstruments(state.folderInstrumentsLce[selected.id], selected, onEvent, insets)
}

/** The Markets tab's title bar ([screen] and [context] name it for the trackers). */
@Composable
fun MarketsHeader(screen: String, context: String) =
    SheetTitle(stringResource(R.string.app_tab_bar_trade_title))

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
    onEvent: (MarketsAction) -> Unit,
    insets: PaddingValues,
) = when (instruments) {
    is AlertsRequest.Content -> LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = insets) {
        items(instruments.value, key = { it.symbol.value }) { entry -> InstrumentRow(entry, onEvent) }
    }
    is AlertsRequest.Error -> Centered { ErrorPlaceholder(onRetry = { onEvent(ActionSelectSymbol(folder)) }) }
    else -> Centered { BasicLoader() }
}

@Composable
private fun InstrumentRow(entry: InstrumentEntry, onEvent: (MarketsAction) -> Unit) = Row(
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
    // The side buttons: Sell opens the order for selling (ActionFlagOff), Buy for buying (ActionFlagOn).
    Text(text = stringResource(R.string.app_general_sell_button), modifier = Modifier.clickable { onEvent(ActionFlagOff(entry)) }.padding(8.dp))
    Text(text = stringResource(R.string.app_general_buy_button), modifier = Modifier.clickable { onEvent(ActionFlagOn(entry)) }.padding(8.dp))
}

@Composable
private fun Centered(content: @Composable () -> Unit) =
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
