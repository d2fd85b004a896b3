/*
 * Decodes a chart datafeed configuration: a supported_resolutions list of ChartConfig.ChartModel
 * entries and a supports_marks flag.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without supported_resolutions, while a missing supports_marks falls back to
 * false.
 */
@Serializable
@SerialName("com.dorledor.utils.tradingView.models.TradingViewDatafeedConfiguration")
class TradingViewConfig(
    @SerialName("supported_resolutions")
    val supportedResolutions: List<ChartConfig.ChartModel>,
    @SerialName("supports_marks")
    val supportsMarks: Boolean = false,
)
