/*
 * Builds the starting state for creating a price alert and sends it to a collector as actions. It
 * resolves the instrument for the current account, loads the existing alerts, and derives
 * precision, bid and timeframe. It then emits one RestoreAction. When the current bid is zero, it
 * also waits briefly for a live quote and emits a SetValueAction. If either lookup fails, a single
 * ShowErrorAction is emitted and the call ends with no state.
 */
package com

import androidx.compose.ui.text.input.TextFieldValue
import com.pellaza.pa.markets.R
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class CreatePriceAlertCoroutine(
    private val request: RequestHolder,
    private val handler: PositionValidatorHandler,
) {
    @Suppress(
        "CyclomaticComplexMethod",
        "LongMethod",
    )
    suspend operator fun invoke(collector: FlowCollector<PriceAlertAction>) {
        val r = handler.strings

        // The instrument is looked up for the account that is current when the call runs. The
        // return inside run leaves invoke itself, so nothing else is emitted.
        val instrument =
            handler.instruments.find(handler.accountManager.state.current().id, request.symbol)?.instrument
                ?: run {
                    val message =
                        r.format(
                            R.string.app_toast_account_instrument_not_available_on_primary,
                            request.symbol,
                        )

                    collector.emit(PriceAlertAction.ShowErrorAction(message))

                    return
                }

        val alertsResult = handler.alertsRepository.loadAlerts(false)
        val alerts =
            when (alertsResult) {
                is LoadResult.Success -> alertsResult.value as AlertsRes
                is LoadResult.Failure -> {
                    val message =
                        ErrorMessages.append(
                            r.getString(R.string.app_toast_general_something_went_wrong),
                            alertsResult.error,
                        )

                    collector.emit(PriceAlertAction.ShowErrorAction(message))

                    return
                }
            }

        val precision = instrument.digits.toInt()
        val bidValue = handler.quotes.current(request.symbol).bid
        val bidPrice = PriceFormatter.format(bidValue, precision, unit = 2)

        // One unit in the last quoted digit; for example, precision 5 gives 0.00001. It becomes
        // the smallest allowed amount.
        val step = BigDecimal.ONE.divide(BigDecimal.TEN.pow(precision))
        val askPrice =
            PriceFormatter.format(
                BigDecimal.ONE.add(step),
                precision,
                unit = 2,
            )

        val value =
            CreatePriceAlertState.AmountState(
                cachedPriceChange = askPrice,
                cachedBidPrice = bidPrice,
                amount = TextFieldValue(bidPrice),
                minAmount = step,
                maxAmount = DemoDepositTextInfo.defaultLimit,
                digits = precision,
            )

        // A count at or above the limit, for example 10 alerts of 10, disables the create button
        // and marks the limit as exceeded.
        val limitReached = alerts.items.size >= alerts.limit
        val buttonState = if (limitReached) EnabledState.Disabled else EnabledState.Enabled

        // Chart period ordinals 1..7 map to alert timeframes, anything else falls back to one minute
        val timeframe =
            when ((handler.chart.period.value as ChartModel).ordinal) {
                1 -> OrderType.MINUTE_1
                2 -> OrderType.MINUTE_5
                3 -> OrderType.MINUTE_15
                4 -> OrderType.MINUTE_30
                5 -> OrderType.HOUR_1
                6 -> OrderType.HOUR_4
                7 -> OrderType.DAY
                else -> null
            } ?: OrderType.MINUTE_1

        val state =
            CreatePriceAlertState(
                instrumentTicker = request.symbol,
                instrumentSymbol = instrument.symbol,
                timeframe = timeframe,
                createButtonStatus = buttonState,
                amountState = value,
                maxAlertLimitState =
                    CreatePriceAlertState.MaxAlertLimitState(
                        maxAlertCount = alerts.limit,
                        isLimitExceeded = limitReached,
                    ),
            )

        // The state is emitted before any quote wait, so the screen gets the cached bid even if no
        // live quote ever arrives.
        collector.emit(PriceAlertAction.RestoreAction(state))

        // compareTo ignores scale, so a bid of 0.00 counts as zero, just like 0.
        if (bidValue.compareTo(BigDecimal.ZERO) != 0) {
            return
        }

        // Waits at most 10 seconds for the first quote with a non-zero bid. On timeout the block
        // yields null and invoke ends with no further action.
        val bidQuote =
            withTimeoutOrNull(10000L) {
                handler.quotes.observe(request.symbol)
                    .filter { it.bid.compareTo(BigDecimal.ZERO) != 0 }
                    .first()
                    .bid
            } ?: return

        val result = PriceFormatter.format(bidQuote, precision, unit = 2)
        collector.emit(PriceAlertAction.SetValueAction(value = result))
    }
}
