package com

import com.pellaza.pa.markets.R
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
    val oldState = handler.state
    val deferredFolders =
        async { handler.repo.loadFolders(account.id, account.name) }
    val deferredSymbols =
        async { handler.repo.loadInstrumentsAndFavorites(account.accountId, account.name, account.id) }
    val deferredTradingState =
        async {
            with(handler.cardVerificationState) {
                getTradingResult()
            }
        }

    awaitAll(deferredFolders, deferredSymbols, deferredTradingState)

    val folders = deferredFolders.getCompleted()
    val symbols = deferredSymbols.getCompleted()
    val tradingStateResult = deferredTradingState.getCompleted()

    return if (folders is Result3.Success && symbols is Result3.Success && tradingStateResult is Result3.Success) {
        val folderResult = folders.value
        // The saved-instruments folder is always appended after the loaded folders
        val favoriteFolder = listOf(
            FolderResponse(
                folderId = InstrumentFolderId.FAVORITES,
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
                    folderId = it.folderId,
                    name = it.name,
                    referenceMap =
                        it.symbols?.mapIndexed { index, symbol ->
                            InstrumentSymbol(symbol.value) to index
                        }?.toMap().orEmpty().toImmutableMap()
                )
            }.toImmutableList()

        val instruments = handler.mapSessions(symbols.value as List<InstrumentEntry>)

        val instrumentsSymbolMap = instruments.associateBy { InstrumentSymbol(it.symbol) }

        val folderInstruments = unionFolders.map {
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

        val currentSortId = showFolder.value
            ?.takeIf(String::isNotEmpty)
            ?.let(::InstrumentFolderId)
            ?: oldState.d
        val currentSort = folderList.find { it.folderId == currentSortId }
        val selectedFolder =
            currentSort
                ?: folderList.find { it.folderId == InstrumentFolderId.POPULAR }
                ?: folderList.last()

        val selected = instrumentsSymbolMap[oldState.c]
        val selectedFiltered =
            selected.takeIf {
                showFolder.value.isNullOrEmpty()
            }

        val canTrade =
            try {
                handler.permissionChecker.canTrade(account)
            } catch (ex: IllegalArgumentException) {
                AppLogger.log(5, null, ex, null)
                true
            }

        ActionAddSymbol(
            folders = folderList,
            instruments = folderInstruments.toPersistentMap(),
            selectedFolder = selectedFolder,
            selected = selectedFiltered,
            observingSort = showFolder.value.isNullOrEmpty().takeIf { oldState.b }.orFalse(),
            mt4 = account.platform?.info()?.type == PlatformType.MT4,
            scalping = !tradingStateResult.requireValue(),
            canTrade = canTrade
        )
    } else {
        ActionClear
    }
}
