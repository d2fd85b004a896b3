/*
 * Turns a Grant claim into a stream of volume recalculation requests driven by live quotes; every
 * other Claim variant gets an empty flow.
 */
package com

import com.BaseCommandHandler as FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

internal class ListenRateQuotesCommandHandler(
    private val quotesStore: QuotesStore,
    private val pnlCalculator: PnlCalculator,
    private val appContainer: AppContainer
) : FlowUseCase<TradeAction.Claim, TradeAction, OrderAction>(TradeAction.Claim::class, true) {

    override suspend fun handle(command: TradeAction.Claim): Flow<OrderAction> =
        when (command) {
            is TradeAction.Claim.Grant -> {
                val symbols = pnlCalculator.getRateSymbols(
                    appContainer.session.currentAccount(),
                    command.account
                )
                // The quote value itself is ignored: each update from any subscribed symbol emits
                // the same request carrying the claim's amount.
                quotesStore.subscribeAll(symbols).map {
                    OrderAction.VolumeRecalculationRequested(command.amount)
                }
            }
            else -> emptyFlow()
        }
}
