/*
 * Loads folders, instruments with favorites, and trading state concurrently for an account, then
 * builds the add-symbol action from them. All three loads must succeed, or the result is a
 * load-error action instead. Folders become SymbolRef entries plus a per-folder instrument map.
 * The folder to show and the preselected symbol come from the show-folder message, or else from
 * the state read before loading.
 */
package com

import com.pellaza.pa.markets.R
import com.AlertsRequest.Content
import com.AlertsRequest.Loading as AllRequest
import com.MarketsAction.ActionAddSymbol
import com.MarketsState.InstrumentEntry
import com.MarketsState.SymbolRef
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.FolderResponse
import com.dorledor.data.markets.model.InstrumentFolderId
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.tryInit(
    handler: MarketsSettingsCommandHandler,
    account: Account,
    showFolder: ProductUi.ViewEffectMessage.ViewEffectShowFolder
): MarketsAction {
    // Read once before the loads suspend, so every later fallback for folder, symbol and chart
    // visibility uses this snapshot.
    val oldState = handler.state
    val deferredFolders =
        async { handler.repo.loadFolders(account.serverId, account.server) }
    val deferredSymbols =
        async { handler.repo.loadInstrumentsAndFavorites(account.accountId, account.server, account.serverId) }
    val deferredTradingState =
        async {
            with(handler.cardVerificationState) {
                getTradingResult()
            }
        }

    // An exception thrown inside any load propagates from here rather than turning into
    // ActionLoadError.
    awaitAll(deferredFolders, deferredSymbols, deferredTradingState)

    val folders = deferredFolders.await()
    val symbols = deferredSymbols.await()
    val tradingStateResult = deferredTradingState.await()

    return if (folders is FetchResult.FetchSuccess && symbols is FetchResult.FetchSuccess && tradingStateResult is FetchResult.FetchSuccess) {
        val folderResult = folders.value
        // The saved-instruments folder is always appended after the loaded folders
        val favoriteFolder = listOf(
            FolderResponse(
                id = InstrumentFolderId.FAVORITES,
                name = handler.resources.getString(
                    R.string.app_instrument_list_category_saved
                ),
                symbols = listOf()
            )
        ).filterNotNull()
        val unionFolders = folderResult + favoriteFolder

        val folderList =
            unionFolders.map {
                SymbolRef(
                    id = it.folderId,
                    name = it.name,
                    originalInstrumentsOrder =
                        it.symbols?.mapIndexed { index, symbol ->
                            InstrumentSymbol(symbol.value) to index
                        }?.toMap().orEmpty().toImmutableMap()
                )
            }.toImmutableList()

        val instruments = handler.mapSessions(symbols.value)

        // Lookup from symbol to mapped instrument; if two instruments share a symbol, the later
        // one wins.
        val instrumentsSymbolMap = instruments.associateBy { it.symbol }

        val folderInstruments = unionFolders.map {
            // The favorites folder starts in the loading state. Other folders keep only symbols
            // that matched a loaded instrument and drop unknown ones.
            if (it.folderId == InstrumentFolderId.FAVORITES) {
                it.folderId to AllRequest
            } else {
                it.folderId to Content(
                    it.symbols
                        .orEmpty()
                        .mapNotNull(instrumentsSymbolMap::get)
                        .toPersistentList()
                )
            }
        }.toMap()

        // A non-empty requested folder wins over the previous selection; a null or empty request
        // falls back to the snapshot.
        val currentSortId = showFolder.folder
            ?.takeIf(String::isNotEmpty)
            ?.let(::InstrumentFolderId)
            ?: oldState.selectedFolder
        val currentSort = folderList.find { it.folderId == currentSortId }
        val selectedFolder =
            currentSort
                ?: folderList.find { it.folderId == InstrumentFolderId.POPULAR }
                ?: folderList.last()

        val selected = instrumentsSymbolMap[oldState.selectedSymbol]
        val selectedFiltered =
            selected.takeIf {
                // A previously selected symbol is restored only when no specific folder was
                // requested.
                showFolder.folder.isNullOrEmpty()
            }

        val canTrade =
            try {
                handler.permissionChecker.canTrade(account)
            } catch (ex: IllegalArgumentException) {
                AppLogger.log(5, null, ex, null)
                true
            }

        ActionAddSymbol(
            selectedFolder,
            folderInstruments.toPersistentMap(),
            folderList,
            selectedFiltered,
            showFolder.folder.isNullOrEmpty() && oldState.chartVisible,
            account.platform?.type.equals("mt4", ignoreCase = true),
            !tradingStateResult.value,
            canTrade
        )
    } else {
        MarketsAction.ActionLoadError
    }
}
