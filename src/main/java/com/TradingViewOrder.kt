/*
 * Serializable snapshot of an order or position for the trading chart, with display fields set
 * after construction.
 */
package com

import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.PositionStreamResponse
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class TradingViewOrder(
    val id: Long,
    val price: Double?,
    val localizedText: String,
    val isPosition: Boolean,
    val orderTypeResponse: OrderType,
    @SerialName("time")
    val timestampSeconds: Long,
    @Serializable(with = BigDecimalSerializer::class)
    val stopLoss: BigDecimal? = null,
    @Serializable(with = BigDecimalSerializer::class)
    val takeProfit: BigDecimal? = null,
    val positionState: PositionStreamResponse.PositionState?,
) {
    // Store the type of order (buy or sell)
    val isBuy: Boolean = orderTypeResponse.isBuy()
    /**
     * These mutable fields sit outside the constructor, so the data-class equals and hashCode
     * ignore them, and copy resets them to these defaults.
     */
    var pnl: String = ""
    var volume: String = ""
    var entryPrice: String = ""
    var pipsStep: Double = 0.01
    var priceAdjustmentStep: Double = 0.1

    companion object {
        /**
         * Joins the label and the formatted value with a single space, so the label "TP" gives "TP
         * " followed by the formatted number.
         */
        fun withFormattedValue(label: String, value: BigDecimal): String {
            val formattedValue = NumberFormatter.format(value, 0, 3)
            return "$label $formattedValue"
        }
    }
}
