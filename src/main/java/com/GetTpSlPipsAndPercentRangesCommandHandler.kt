/*
 * Turns a trading message event into a route: asks the repository for price ranges at a one-unit
 * step of event.code decimals and wraps them, or returns the no-op sink when none come back.
 */
package com

import com.NoOpSink.INSTANCE as NoOpSink
import java.math.BigDecimal
import java.math.RoundingMode

class PendingOrderTpSlRangesCommandHandler(
    val repository: PriceRangeCalculator,
) : CommandHandler<TradingEvent.MessageEvent, TradingEvent, Route>(TradingEvent.MessageEvent::class, false) {

    override suspend fun handleCommand(event: TradingEvent.MessageEvent): Route {
        // E.g. code 2 gives 1 / 100 at scale 3, which is 0.010.
        val ranges = repository.computePriceRange(
            currentSymbol = event.message,
            price = BigDecimal.ONE.divide(
                BigDecimal.TEN.pow(event.code),
                event.code + 1,
                RoundingMode.HALF_UP,
            ).let {
                if (it.stripTrailingZeros() == BigDecimal.ZERO) {
                    BigDecimal.valueOf(0.01)
                } else {
                    it
                }
            },
        )
        return if (ranges != null) {
            ViewModelWrapper(ranges)
        } else NoOpSink

    }

}
