/*
 * Turns a command's symbol and digit count into a step value and asks the range calculator for
 * ranges. A non-null result is wrapped in a prompt event; otherwise the handler falls back to a
 * refresh event.
 */
package com

import com.PositionCommand as TradeFormEffect
import com.PriceRangeCalculator as TpSlRangeCalculator

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class GetTpSlPipsAndPercentRangesCommandHandler(
    val rangeCalculator: TpSlRangeCalculator
) : CommandHandler<TradeFormEffect.GetTpSlPipsAndPercentRanges, TradeFormEffect, UiEvent4>(TradeFormEffect.GetTpSlPipsAndPercentRanges::class, false) {
    override suspend fun handleCommand(command: TradeFormEffect.GetTpSlPipsAndPercentRanges): UiEvent4 {
        val coldGrowth = command.symbol
        val token = command.digits
        // With digits = 5 this is 1/100000 at scale 6, that is 0.000010. A negative digit count
        // makes pow throw.
        val factor = BigDecimal.ONE.divide(BigDecimal.TEN.pow(token), token + 1, RoundingMode.HALF_UP)
        val stripTrailingZeros = if (factor.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else factor.stripTrailingZeros()
        val tenthValue = if (stripTrailingZeros == BigDecimal.ZERO) BigDecimal.valueOf(0.01) else factor
        return rangeCalculator.calculate2(coldGrowth, tenthValue)?.let { UiEvent4.PromptEvent(it) } ?: UiEvent4.Refresh.INSTANCE
    }
}
