/*
 * Estimates a price range for a symbol from two daily candles. The average of their percent ranges
 * becomes the max of a 0-based ValueRange. The average of their ranges in pips becomes an integer
 * range starting at 0. A failed fetch returns null, and fewer than two candles throws.
 */
package com

import com.PeriodType as TimeFrame

import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Price movement calculator
 */
class PriceRangeCalculator(
    private val candleRepository: CandleRepository
) {
    suspend fun computePriceRange(
        currentSymbol: String,
        price: BigDecimal,
    ): ValueRangesWithSteps? {
        val candles = candleRepository.getCandles(CandleHistoryRequest(TimeFrame.DAY, currentSymbol, 0, 2), null)
        if (candles is FetchResult.Failure) {
            return null
        }
        // The sort is ascending by timestamp, so list[0] is the earlier candle. Every later step
        // averages both candles, so their order does not change the result.
        val list = (candles as FetchResult.FetchSuccess).value.candles.sortedBy { it.timeStamp }
        if (list.size < 2) {
            throw IllegalArgumentException("At least 2 candles are required")
        }

        val today = list[0]
        val yesterday = list[1]

        // Worked example: high 1.1050 and low 1.1000 give 0.4545%, which rounds to two decimals as
        // 0.45.
        val currentDayRnagePc = ((today.high - today.low) / today.low * 100).let { (it * 100).roundToInt() / 100.0 }
        val previousDayRnagePc = ((yesterday.high - yesterday.low) / yesterday.low * 100).let { (it * 100).roundToInt() / 100.0 }
        val avgPc = (currentDayRnagePc + previousDayRnagePc) / 2
        // The average is rounded to one decimal. For example, 0.45 and 0.30 average 0.375, which
        // becomes 0.4.
        val maxPc = (avgPc.times(10).roundToInt() / 10.0).toFloat()

        // Scale of the price without trailing zeros gives the pip size
        val pipSize = 10.0.pow(
            (if (price.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else price.stripTrailingZeros()).scale().coerceAtLeast(0)
        ).toInt()

        // A 0.005 range at pip size 1000 is 5 pips, and toInt below truncates the average.
        val currentDayRangePips = (today.high - today.low) * pipSize
        val previousDayRangePips = (yesterday.high - yesterday.low) * pipSize
        val avgPips = (currentDayRangePips + previousDayRangePips) / 2

        val maxRange = ValueRange(
            min = 0f,
            max = maxPc,
        )

        return avgPips.toInt()
            .let{ ValueRangesWithSteps(0..it, maxRange) }
    }
}
