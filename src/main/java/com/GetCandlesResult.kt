package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to an empty, complete, non-error result.
 */
@Serializable
@SerialName("com.dorledor.utils.tradingView.models.GetCandlesResult")
data class GetCandlesResult(
    val candles: List<Candle> = listOf(),
    val hasMoreData: Boolean = false,
    val isError: Boolean = false
) {
    /** More (older) bars exist than came: a partial answer (JsTradingViewBridge's name). */
    val isPartial: Boolean get() = hasMoreData
}
