/*
 * Emits the search result for one folder of the primary account. A null folder gives an empty
 * result at once. Otherwise the account's instruments are loaded, the enabled ones listed in the
 * folder are kept in the folder's order, and a single Found update is emitted.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<InstrumentSearchUpdate>.showFolderInstruments(
        handler: InstrumentSearchCommandHandler,
        command: ShowFolderCommand
) {
    val accountInfo = handler.accountsRepository.primaryAccountFlow.valueProvider.invoke() as Account
    val folder = command.folder

    val platformType = accountInfo.platform?.platformInfo()?.type
    // Only MT4 enables transactions; an account without platform info yields false.
    val isTransactionsEnabled = platformType == PlatformType.MT4

    if (folder == null) {
        emit(InstrumentSearchUpdate.Found(PriceDirectionOptions.EMPTY, PriceDirectionOptions.EMPTY, isTransactionsEnabled))
        return
    }

    val result = handler.marketsRepo.loadInstrumentsAndFavorites(accountInfo.accountId, accountInfo.groupName, accountInfo.login)
    // A failed load counts as an empty list, so the update then lists no instruments.
    val instruments = result.getOrNull() ?: emptyList()

    // Keeps enabled instruments that belong to the folder, in the folder's own order
    val filtered = instruments.filter { it.instrument.marketType != MarketType.DISABLED }
            .filter { folder.order.containsKey(InstrumentSymbol(it.instrument.symbol)) }
            .sortedWith { o1, o2 ->
                NullableLongComparator.compare(
                        folder.order[InstrumentSymbol(o1.instrument.symbol)],
                        folder.order[InstrumentSymbol(o2.instrument.symbol)],
                )
            }

    // Example: with order {B→1, A→2} and loaded A, B and C, C is dropped and the list is B then A.
    emit(
            InstrumentSearchUpdate.Found(
                    PriceDirectionOptions.EMPTY,
                    EventListFactory.create(EventListFactory.create(filtered.map(InstrumentSearchState::FoundInstrument))),
                    isTransactionsEnabled,
            )
    )
}
