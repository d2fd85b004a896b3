/*
 * Serializable take-profit/stop-loss line state for an order; the fixed serial name keeps its
 * encoded type name independent of package.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.utils.tradingView.models.TradingViewTpSlState")
data class TradingViewTpSlState(
	val orderId: Long? = null,
	val showTpLine: Boolean = false,
	val showSlLine: Boolean = false,
	val editStatus: ToggleState = ToggleState.Default,
	val closeStatus: CloseStatus = CloseStatus.None,
	val isEnabled: Boolean = true
)
