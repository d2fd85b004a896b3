/*
 * Serializable record of one candle: its time, low, high, open and close prices, and an optional
 * ask.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.utils.tradingView.models.TradingViewCandleData")
data class TradingViewCandleData(val time: Long, val low: Double, val high: Double, val open: Double, val close: Double, val ask: Double? = null) {
}
