package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.MarketsState.InstrumentEntry
import com.MarketsState.SymbolRef
import com.pellaza.pa.markets.R

/**
 * The Markets tab's body (and its onboarding copy's): [header], the banners, then the folders'
 * tabs over the selected folder's instruments, or a loader, or an error with a retry. A row opens
 * the instrument; its star adds or removes it from the favourites. [navigator] and
 * [resultsProvider] (the callers' folder navigator / tracker) and the [title]/[subtitle]/[sourceId]
 * contexts are handed through as the callers give them; [isDemo] is the onboarding copy.
 */
@Composable
fun MarketsBlock(
    state: MarketsState,
    navigator: Any?,
    folderId: String?,
    onEvent: (MarketsAction) -> Unit,
    title: String,
    subtitle: String,
    isDemo: Boolean,
    sourceId: String = "",
    resultsProvider: Any?,
    header: @Composable () -> Unit,
) = Column(modifier = Modifier.fillMaxSize()) {
    header()
    state.banners.forEach { banner ->
        val text = when (banner) {
            is MarketsState.BannerUi.Fixed -> banner.description
            is MarketsState.BannerUi.Closable -> banner.description
            is MarketsState.BannerUi.FixedWithButton -> banner.description
        }
        Text(text = text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
    when (val selected = state.selectedFolder) {
        is AlertsRequest.Content -> {
            FolderTabs(state.folders, selected.value, onEvent)
            FolderInstruments(state.folderInstrumentsLce[selected.value.id], selected.value, onEvent)
        }
        is AlertsRequest.Error -> Centered {
            ErrorPlaceholder(onRetry = { onEvent(MarketsAction.ActionSelectFolder(folderId.orEmpty())) })
        }
        else -> Centered { BasicLoader() }
    }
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
) = when (instruments) {
    is AlertsRequest.Content -> LazyColumn(modifier = Modifier.fillMaxSize()) {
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
}

@Composable
private fun Centered(content: @Composable () -> Unit) =
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
