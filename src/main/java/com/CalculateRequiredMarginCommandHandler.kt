package com

import com.OrderAction as PriceRangeEvent2

class CalculateRequiredMarginCommandHandler(
    val dependencies: AppContainer,
    val marginCalculator: PnlCalculator,
) : CommandHandler<TradeAction.Submit, TradeAction, PriceRangeEvent2>(
    TradeAction.Submit::class, false) {

    override suspend fun handleCommand(command: TradeAction.Submit): PriceRangeEvent2 {
        val currentAccount = dependencies.accountProvider.accountSupplier()
        // A symbol that fails to parse ends with None before any margin is calculated; a null from
        // either charge does the same.
        val volumeLots = command.symbol.parse() ?: return PriceRangeEvent2.Heartbeat
        val initMargin = marginCalculator.calculateCharge(currentAccount,
            command.account,
            volumeLots,
            true) ?: return PriceRangeEvent2.Heartbeat
        val maintrMargin =
            marginCalculator.calculateCharge(currentAccount, command.account, volumeLots, false)
                ?: return PriceRangeEvent2.Heartbeat

        // Maintenance margin is passed first and initial margin second.
        return PriceRangeEvent2.MarginCalculated(maintrMargin, initMargin, command.orderId)
    }
}
