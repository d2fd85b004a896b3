package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Candle timeframe of a price alert, as the price alert service names it on the wire.
 */
@Serializable
@SerialName("com.dorledor.data.priceAlerts.model.PriceAlertTimeFrame")
enum class AlertTimeframe {
    @SerialName("1M") MINUTE_1,
    @SerialName("5M") MINUTE_5,
    @SerialName("15M") MINUTE_15,
    @SerialName("30M") MINUTE_30,
    @SerialName("1H") HOUR_1,
    @SerialName("4H") HOUR_4,
    @SerialName("1D") DAY_1,
}
