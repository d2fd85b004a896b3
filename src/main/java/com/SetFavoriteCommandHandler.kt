/*
 * Adds or removes a symbol in the primary account's favourites, depending on the command's enabled
 * flag, and maps the repository result to an action: a FavoriteChanged carrying an error message
 * on failure, or a FavoriteSaved carrying the base symbol and the flag otherwise.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.instruments.model.InstrumentSymbol

class SetFavoriteCommandHandler(
    private val store: AppContainer,
    private val resources: ResourceProvider,
    private val favoriteRepository: MarketsRepo,
) : CommandHandler<TradeAction.Toggle, TradeAction, OrderAction>(TradeAction.Toggle::class, false) {

    override suspend fun handleCommand(command: TradeAction.Toggle): OrderAction {
        val result = if (command.enabled)
            favoriteRepository.addFavorite(store.primaryAccount.provider.invoke().id, InstrumentSymbol(command.symbol))
        else
            favoriteRepository.removeFavorite(store.primaryAccount.provider.invoke().id, InstrumentSymbol(command.symbol))
        // Any result other than Failure is treated as a successful save.
        return when (result) {
            is FetchResult.Failure -> {
                // An empty error text from ErrorMessages falls back to the generic could-not-save
                // string resource.
                val message = ErrorMessages.messageOf(result.cause).ifEmpty {
                    resources.getString(
                        R.string.app_toast_saved_couldnt_save_instrument
                    )
                }
                OrderAction.FavoriteChanged(message)
            }

            else -> FavoriteSaved(
                InstrumentSymbol.extractBaseSymbol(command.symbol),
                command.enabled
            )
        }
    }
}
