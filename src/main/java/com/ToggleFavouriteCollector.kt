/*
 * Toggles an instrument's favourite state optimistically: it emits the flipped item first, then
 * calls the repository for the current account; on success it closes only if the item was a
 * favourite, and on failure it resets the filter to the folder instruments and opens a toast with
 * the error text or a fallback string.
 */
package com

import com.pellaza.pa.markets.R
import kotlinx.coroutines.flow.FlowCollector

class ToggleFavouriteCollector(
    private val command: ProductUi.ViewEffectDisplay,
    private val handler: MarketsToggleFavouriteCommandHandler
) {

    internal suspend fun FlowCollector<MarketsAction>.collect() {
        val repo = handler.marketsRepo
        handler.run {
            val item = command.selected
            emit(MarketsAction.ActionUpdateItem(item.run { copy(isFavourite = !isFavourite) }))
            val account = appContainer.instruments.current()
            val newItem = item.run {
                // isFavourite is the pre-toggle value, so a non-favourite item is added.
                if (!isFavourite) repo.addFavorite(account.accountId, symbol)
                else repo.removeFavorite(account.accountId, symbol)
            }
            if (newItem !is FetchResult.Failure) {
                if (item.isFavourite) emit(MarketsAction.ActionClose)
                return@run
            }
            emit(MarketsAction.ActionSetFilter(command.folderInstruments))
            val toastMessage = ErrorMessages.messageOf(newItem.cause)
                .ifEmpty { context.getString(R.string.app_toast_saved_couldnt_save_instrument) }
            emit(MarketsAction.ActionOpen(toastMessage))
        }
    }
}
