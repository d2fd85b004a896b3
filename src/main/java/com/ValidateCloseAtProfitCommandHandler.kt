/*
 * Validates a transaction's stop-loss and price and turns the result into an order action. It
 * reads the current user, then needs a stop-loss, a price and a symbol that parses as a decimal.
 * These go, with the other command fields and a pending-rules flag, to
 * PositionValidator.checkTakeProfitOrder. An accepted or adjusted outcome becomes a
 * TradeStateAction that carries the command's timestamp and reduceOnly; anything else yields a
 * Heartbeat.
 */
package com

import com.CloseAtLossOutcome.CloseAtLossAccepted
import com.CloseAtLossOutcome.CloseAtLossAdjusted
import com.CloseAtLossOutcome.CloseAtLossRejected
import com.ConfigProvider as FlagProvider
import com.OrderAction.Heartbeat as IdleEvent

internal class ValidateCloseAtProfitCommandHandler(
    val instrumentProvider: ResourceProvider,
    val pnlCalculator: PnlCalculator,
    val marketContext: AppContainer,
    val flagProvider: FlagProvider,
) : CommandHandler<TradeAction.Transaction, TradeAction, OrderAction?>(
    TradeAction.Transaction::class, false
) {
    /**
     * The base handler calls this entry point, which only delegates.
     */
    override suspend fun handleCommand(command: TradeAction.Transaction): OrderAction? = validateCloseAtProfit(command)

    suspend fun validateCloseAtProfit(
        command: TradeAction.Transaction,
    ): OrderAction? {
        val user = marketContext.userHolder.getUser()
        // A missing stop-loss or price ends here with Heartbeat, before any validation.
        val stopLoss = command.stopLoss ?: return IdleEvent
        val price = command.price ?: return IdleEvent
        // The symbol text must parse as a decimal, so a symbol such as "EURUSD" gives Heartbeat.
        val symbolValue = command.symbol.toDecimalOrNull() ?: return IdleEvent
        val validationResult = PositionValidator.checkTakeProfitOrder(
            user,
            command.account,
            stopLoss,
            price,
            symbolValue,
            command.buy,
            command.volume,
            instrumentProvider,
            pnlCalculator,
            command.takeProfit,
            command.rule,
            flagProvider.getPendingRulesOnMarketExecutionEnabled(),
        )
        // With no else branch, this when compiles only while these three cases cover every outcome
        // type.
        return when (validationResult) {
            is CloseAtLossAccepted -> TradeStateAction.Unpinned(
                validationResult.title,
                validationResult.message,
                command.timestamp,
                command.reduceOnly,
            )

            is CloseAtLossAdjusted -> TradeStateAction.Amounts(
                validationResult.message,
                command.timestamp,
                validationResult.newStopLossNonVolumed,
                validationResult.newStopLossVolumed,
                validationResult.initialStopLossVolumed,
                command.reduceOnly,
            )

            is CloseAtLossRejected -> IdleEvent
        }
    }
}
