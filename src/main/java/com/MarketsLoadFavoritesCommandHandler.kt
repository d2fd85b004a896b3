/*
 * Handles a ViewEffectSelect command by loading the current user's favourite symbols and their
 * instrument list, then rebuilding the favourites as instrument entries. On success it returns
 * ActionReplaceItems, carrying a SymbolRef with the command's id and name plus a
 * symbol-to-position map of the new entries. If either load fails it returns ActionRemoveSymbol
 * with a generic error message.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

class MarketsLoadFavoritesCommandHandler(
    private val stateProvider: AppContainer,
    private val resources: ResourceProvider,
    private val favoritesRepository: MarketsRepo
) : CommandHandler<ProductUi.ViewEffectSelect, ProductUi, MarketsAction>(ProductUi.ViewEffectSelect::class, false) {

    override suspend fun handleCommand(command: ProductUi.ViewEffectSelect): MarketsAction {
        val currentUser = stateProvider.accountRepository.accountProvider()
        val userId = currentUser.id
        val symbol = command.symbolRef
        // Both loads use the same user id, and the instruments call also needs the account's
        // server and serverId.
        val favoritesResult = favoritesRepository.loadFavorites(userId)
        val instrumentsAndFavorites = favoritesRepository.loadInstrumentsAndFavorites(userId, currentUser.server, currentUser.serverId)
        // Both results must be FetchSuccess; a failure in either one falls through to the error
        // action.
        if (favoritesResult is FetchResult.FetchSuccess && instrumentsAndFavorites is FetchResult.FetchSuccess) {
            // Indexes instruments by symbol for lookup; if two share a symbol, associateBy keeps
            // the last one.
            val instruments = instrumentsAndFavorites.value.associateBy {
                it.instrument.symbol
            }
            val favorites = favoritesResult.value.symbols
            // Walking the favourites keeps entries in favourites order, and mapNotNull drops any
            // favourite with no loaded instrument.
            val newInstrumentsList = favorites.mapNotNull {
                instruments[InstrumentSymbol(it.value)]?.let {
                    MarketsState.InstrumentEntry(
                        symbol = it.instrument.symbol,
                        ticker = it.instrument.ticker,
                        description = it.instrument.description,
                        isFavourite = it.isFavorite,
                        digits = it.instrument.digits.toInt(),
                        status = symbolStatus(it.instrument)
                    )
                }
            }

            val instrumentEntries = newInstrumentsList.toImmutableList()
            val oldSelectedInstrument = symbol
            // Maps each entry's symbol to its list position, e.g. entries [A, B] give {A=0, B=1};
            // a repeated symbol keeps its later index.
            val oldSelectedInstrumentIndex = instrumentEntries.withIndex().associate {
                it.value.symbol to it.index
            }
            val oldSelectedInstrumentIndexValue = oldSelectedInstrumentIndex.let {
                it.toImmutableMap()
            }
            val newSelectedInstrument = MarketsState.SymbolRef(
                id = oldSelectedInstrument.id,
                name = oldSelectedInstrument.name,
                originalInstrumentsOrder = oldSelectedInstrumentIndexValue
            )
            return MarketsAction.ActionReplaceItems(newSelectedInstrument, instrumentEntries)
        } else {
            // Returns the command's symbolRef unchanged together with the toast text.
            return MarketsAction.ActionRemoveSymbol(
                command.symbolRef,
                resources.getString(R.string.app_toast_general_something_went_wrong)
            )
        }
    }
}
