package com

import kotlinx.coroutines.flow.StateFlow
import java.math.BigDecimal

/**
 * The stop loss check's answer when the level is refused: [value] the error under the field, [result] the
 * unit the level was typed in (ValidateCloseAtLossCommandHandler).
 */
class AcceptedEvent(@JvmField val value: String, @JvmField val result: TpSlValueType) : Route

/** The take profit check's answer (CloseAtLossTracker): [error] under the field, empty when the level is valid or can't be checked. */
class TakeProfitChecked(@JvmField val error: String) : Route

/**
 * Checks a pending order's take profit (ServiceFactory vg3: resources, P&L calculator, accounts, config): the twin of
 * ValidateCloseAtLossCommandHandler over TradingEvent.PositionModified, through PositionValidator.checkTakeProfitOrder
 * (the order's entry price is the base the level is measured from).
 */
class CloseAtLossTracker(
    val resources: ResourceProvider,
    val pricing: PnlCalculator,
    val context: AppContainer,
    val config: ConfigProvider,
) : CommandHandler<TradingEvent.PositionModified, TradingEvent, Route>(TradingEvent.PositionModified::class, true) {
    override suspend fun handleCommand(command: TradingEvent.PositionModified): Route {
        val account = context.primaryAccountFlow.provider.invoke()
        val entry = command.symbol.toBigDecimalOrNull() ?: return TakeProfitChecked("")
        val level = command.stopLoss ?: return TakeProfitChecked("")
        val result = PositionValidator.checkTakeProfitOrder(
            account, command.position, entry, level, command.volume, command.isOpen, command.price,
            resources, pricing, entry, command.result, config.isEnabled(),
        )
        return TakeProfitChecked(if (result is CloseAtLossOutcome.CloseAtLossAccepted) result.title else "")
    }
}

/** The flow's current value as a function (the close-at-loss checks read the selected account so). */
val <T> StateFlow<T>.provider: () -> T get() = { value }

/**
 * Whether the stop level checks summarize a level as "pips | percent | P&L" (the pips/percent inputs' form) rather
 * than as the potential profit/loss: the order screen's inputs are price fields, so no.
 */
fun ConfigProvider.isEnabled(): Boolean = false
