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
            val item = command.item
            // The toggled state is emitted before the repository call so the UI updates
            // immediately.
            emit(MarketsAction.ActionUpdateItem(item.run { copy(isFavorite = !isFavorite) }))
            val account = appContainer.session.currentAccount()
            val newItem = item.run {
                // item still holds the old flag: not favourite means add, favourite means remove.
                if (!isFavorite) repo.addFavorite(account.accountId, symbol)
                else repo.removeFavorite(account.accountId, symbol)
            }
            // On success, a removal also closes the item; on failure the filter is reapplied and a
            // toast shown.
            if (newItem !is FetchResult.Failure) {
                if (!item.isFavorite) emit(MarketsAction.ActionClose(item.id))
                return@run
            }
            emit(MarketsAction.ActionSetFilter(command.filter))
            val toastMessage = ErrorMapper.messageOf(newItem.cause)
                .ifEmpty { context.getString(R.string.app_toast_saved_couldnt_save_instrument) }
            emit(MarketsAction.ActionOpen(toastMessage))
        }
    }
}
