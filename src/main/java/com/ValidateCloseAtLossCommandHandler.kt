/*
 * Reads the primary account, parses the event's symbol as a decimal and runs the stop-loss check,
 * then turns its outcome into a route; missing inputs or a rejection give Route.Empty.
 */
package com

/**
 * Validates a close-at-loss request and maps the validation outcome to the next route.
 */
class ValidateCloseAtLossCommandHandler(
    val positions: ResourceProvider,
    val pricing: PnlCalculator,
    val context: AppContainer,
    val lossChecker: ConfigProvider,
) : CommandHandler<TradingEvent.PositionOpened, TradingEvent, Route>(TradingEvent.PositionOpened::class, false) {
    override suspend fun handleCommand(command: TradingEvent.PositionOpened): Route {
        val account = context.primaryAccountFlow.provider.invoke()
        // A symbol that doesn't parse as a number, such as "EURUSD", ends handling before any
        // check runs.
        val tp = command.symbol.toBigDecimalOrNull() ?: return Route.Empty
        // A null stopLoss likewise skips the check.
        val sl = command.stopLoss ?: return Route.Empty

        val result = PositionValidator.checkStopLossOrder(
            account,
            command.position,
            tp,
            sl,
            command.volume,
            command.isOpen,
            command.price,
            positions,
            pricing,
            tp,
            command.result,
            lossChecker.isEnabled(),
        )

        // The when, used as a value, must cover every outcome; only an adjusted outcome passes
        // threshold, current and limit on.
        return when (result) {
            is CloseAtLossOutcome.CloseAtLossAccepted -> AcceptedEvent(result.value, command.result)
            is CloseAtLossOutcome.CloseAtLossAdjusted -> DecimalValue(result.value, result.threshold, result.current, result.limit)
            is CloseAtLossOutcome.CloseAtLossRejected -> Route.Empty
        }
    }
}
