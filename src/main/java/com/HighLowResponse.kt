package com

import java.math.BigDecimal

/**
 * Holds high, low and open prices for three candlestick intervals. The companion converts one
 * proto candlestick series into one Bucket.
 */
data class HighLowResponse(val minute5: Bucket, val minute60: Bucket, val day1: Bucket) {
    
    data class Bucket(
        val seconds : Long,
        val high : BigDecimal,
        val low : BigDecimal,
        val open : BigDecimal,
    )
    
    companion object BucketMapper {
        fun toBucket(series: MarketDataProto.Candlesticks.CandlestickSeries) : Bucket {
            // high is read from label, low from group and open from unit. Any text that does not
            // parse as a decimal becomes zero.
            return Bucket(
                series.meta.seconds,
                series.label.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                series.group.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                series.unit.toBigDecimalOrNull() ?: BigDecimal.ZERO
            )
        }
    }
}
