/*
 * Turns an item command into a tab-bar message by checking whether the command's symbol can trade
 * for the current account. It loads instruments and favorites for the account's id, server and
 * group, finds the instrument by symbol and resolves its market status. A closed market yields a
 * labeled toast message. An open one yields a timestamp message only when the settings dialog
 * state is enabled and ready and the command is a favorite. Every other path returns a progress
 * message carrying the loading flag.
 */
package com

import com.TabBarEvent as MvuMessage
import com.pellaza.pa.markets.R

class CheckTradeStatusCommandHandler(
    val instrumentsRepository: MarketsRepo,
    val resources: ResourceProvider,
    val accountsRepository: AppContainer,
    val settingsDialogState: SettingsDialogState,
) : CommandHandler<ItemContract.Command, ItemContract, MvuMessage>(ItemContract.Command::class, false) {
    override suspend fun handleCommand(intent: ItemContract.Command): MvuMessage {
        val player = settingsDialogState
        val account = accountsRepository.session.currentAccount.invoke()
        // Loading is true only while the state is enabled but not yet ready.
        val loading = !player.isReady() && player.isEnabled()

        // A failed load, or a result that is not this list type, ends here with a progress
        // message.
        val favoriteItems = instrumentsRepository.loadInstrumentsAndFavorites(
            accountId = account.accountId,
            platform = account.server,
            accountGroup = account.groupId
        ).getOrNull() as List<MarketsRepo.InstrumentFavorite>? ?: return MvuMessage.Progress(
            intent.isFavorite,
            intent.id,
            loading,
        )

        // Only the first instrument whose symbol matches is used; an unknown symbol falls through
        // to progress.
        val lastUpdatedInstrument = favoriteItems.map { it.instrument }
            .find { it.symbol == intent.symbol }

        if (lastUpdatedInstrument != null) {
            val status = MarketStatus.resolve(lastUpdatedInstrument, account)
            if (status is MarketStatus.Closed || status is MarketStatus.ClosedIndefinitely) {
                return MvuMessage.Labeled(
                    resources.getString(R.string.app_toast_market_closed),
                    intent.isFavorite
                )
            } else {

                return if (player.isEnabled() && player.isReady() && intent.isFavorite) {
                    MvuMessage.Timestamp(intent.id)
                } else {
                    MvuMessage.Progress(
                        intent.isFavorite,
                        intent.id,
                        loading
                    )
                }
            }
        } else {

            return MvuMessage.Progress(intent.isFavorite, intent.id, loading)
        }
    }
}
