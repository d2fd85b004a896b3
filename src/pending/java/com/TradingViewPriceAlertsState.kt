/*
 * Serializable price alert settings for one instrument ticker. The fixed SerialName keeps the
 * serialized type name the same whatever package this class is in.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.utils.tradingView.models.TradingViewPriceAlertsState")
data class TradingViewPriceAlertsState(
    val instrumentTicker: String = "",
    val showPriceAlerts: Boolean = false,
    val priceAlerts: List<PriceAlert> = emptyList(),
)
