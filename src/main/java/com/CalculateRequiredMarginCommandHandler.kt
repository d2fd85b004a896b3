/*
 * Computes margins for a submitted trade. It parses a volume from the symbol, asks the calculator
 * twice, and answers with a Heartbeat if any step returns null.
 */
package com


class CalculateRequiredMarginCommandHandler(
    val dependencies: AppContainer,
    val marginCalculator: PnlCalculator,
) : CommandHandler<TradeAction.Submit, TradeAction, OrderAction>(
    TradeAction.Submit::class, false) {

    override suspend fun handleCommand(command: TradeAction.Submit): OrderAction {
        val currentAccount = dependencies.accountProvider.accountSupplier()
        val volumeLots = command.symbol.parse() ?: return OrderAction.Heartbeat
        // The flag is true for the initial charge here and false for the maintenance charge below.
        val initMargin = marginCalculator.calculateCharge(currentAccount,
            command.account,
            volumeLots,
            true) ?: return OrderAction.Heartbeat
        val maintrMargin =
            marginCalculator.calculateCharge(currentAccount, command.account, volumeLots, false)
                ?: return OrderAction.Heartbeat

        // Maintenance margin is passed first and initial margin second.
        return OrderAction.MarginCalculated(maintrMargin, initMargin, command.orderId)
    }
}
