/*
 * Handles the close-at-profit validation command. It parses the take-profit text and checks it
 * with PositionValidator against the current account, rate source and feature flag. The outcome
 * becomes a valid or invalid message, with Idle when input is missing or the outcome is empty.
 */
package com

class Tracker(val calculator:Calculator,val rateSource:RateSource,val accountProvider:AccountsRepository,val featureFlags:ConfigProvider):
    CommandHandler<PendingOrderCommand.ValidateCloseAtProfit, PendingOrderCommand, PendingOrderMessage>(PendingOrderCommand.ValidateCloseAtProfit::class,false) {
    override suspend fun handle(command: PendingOrderCommand.ValidateCloseAtProfit): PendingOrderMessage {
        // Throws ClassCastException if the current state is not an Account.
        val instrument = accountProvider.state.current.invoke() as Account
        // Unparsable take-profit text or a missing open price ends validation early with Idle.
        val quantity = DecimalParser.parse(command.takeProfitText) ?: return PendingOrderMessage.Idle
        val atPrice = command.openPrice ?: return PendingOrderMessage.Idle
        // The parsed take-profit value is passed in two argument positions, and the last flag
        // comes from featureFlags.isEnabled().
        val outcome = PositionValidator.validate(instrument,command.symbol,quantity,atPrice,command.volume,command.isBuy,command.stopLoss,calculator,rateSource,quantity,command.source,featureFlags.isEnabled())
        if (outcome is CloseAtLossOutcome.Error) {
            return CloseAtProfitInvalid(outcome.error, command.source)
        }
        if (outcome is CloseAtLossOutcome.Success) {
            return CloseAtProfitValid(outcome.price, outcome.percent, outcome.points, outcome.profit)
        }
        // Any outcome other than Error, Success or Empty throws NoWhenBranchMatchedException.
        if (outcome !is CloseAtLossOutcome.Empty) {
            throw NoWhenBranchMatchedException()
        }
        return PendingOrderMessage.Idle
    }
}
