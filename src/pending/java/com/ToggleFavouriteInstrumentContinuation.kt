/*
 * Toggles an instrument's favourite flag optimistically. It flips the flag in copies of the base
 * and filtered lists, emits those lists, and then asks the repository to add or remove the
 * favourite for the active account. On success it emits FavouriteToggled with the base symbol. On
 * failure it re-emits the command's original lists and then an error message, using a string
 * resource when the mapped message is empty.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<InstrumentSearchEvent>.toggleFavouriteInstrument(
    handler: InstrumentSearchCommandHandler,
    intent: InstrumentSearchCommand.ToggleFavourite
) {
    val repo = handler.marketsRepo

    val instruments = intent.baseInstruments.toMutableList()
    val filteredInstruments = intent.instruments.toMutableList()

    val currentInstrument = instruments.indexOfFirst { it.symbol == intent.instrumentId }
    val filteredCurrentInstrument =
        filteredInstruments.indexOfFirst { it.symbol == intent.instrumentId }

    // An id missing from the base list ends the call with no events. An id missing only from the
    // filtered list still updates the base list.
    if (currentInstrument < 0) return

    val account = handler.sessionHolder.activeAccount.value()

    val instrument = instruments[currentInstrument]

    instruments[currentInstrument] = instrument.copy(isFavourite = !instrument.isFavourite)
    if (filteredCurrentInstrument >= 0) {
        // The filtered list receives the already-flipped copy, so both lists hold the same new
        // value.
        filteredInstruments[filteredCurrentInstrument] = instruments[currentInstrument]
    }

    val baseList = instruments.toImmutableList()
    val filteredList = filteredInstruments.toImmutableList()

    val isMt4OtdAccount =
        account.tradingAccountProperties?.accountForTrading()?.platformType == Account.PlatformType.MT4

    emit(
        InstrumentSearchEvent.InstrumentsUpdated(
            baseInstruments = baseList,
            instruments = filteredList,
            isMt4OtdAccount = isMt4OtdAccount
        )
    )

    // The instrument still holds its old flag, so if it was not a favourite it is added, and
    // otherwise it is removed.
    val favoriteToggleResult =
        if (!instrument.isFavourite) {
            repo.addFavorite(account.id, instrument.symbol)
        } else {
            repo.removeFavorite(account.id, instrument.symbol)
        }

    if (favoriteToggleResult !is FetchResult.Failure) {
        val baseSymbol = InstrumentSymbol.extractBaseSymbol(intent.instrumentId)

        emit(
            InstrumentSearchEvent.FavouriteToggled(
                baseSymbol,
                favourite = !instrument.isFavourite
            )
        )
    } else {
        // The command's unchanged lists undo the optimistic update that was emitted earlier.
        val baseList2 = intent.baseInstruments

        val filteredList2 = intent.instruments

        emit(
            InstrumentSearchEvent.InstrumentsUpdated(
                baseInstruments = baseList2,
                instruments = filteredList2,
                isMt4OtdAccount = isMt4OtdAccount
            )
        )

        val errorMessage = ErrorMapper.messageOf(favoriteToggleResult.cause).ifEmpty {
            handler.stringProvider.getString(R.string.app_toast_saved_couldnt_save_instrument)
        }

        emit(InstrumentSearchEvent.ShowError(errorMessage))
    }
}
