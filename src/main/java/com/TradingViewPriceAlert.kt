/*
 * Holds one serializable price alert, whose serial name stays fixed whatever this class's package.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.utils.tradingView.models.TradingViewPriceAlert")
data class TradingViewPriceAlert(
    val id: Long,
    val price: Double,
    val localizedText: String,
)
