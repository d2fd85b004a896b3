package com.dorledor.data.trading.model.order

import com.OrderTypeSerializer
import com.pellaza.pa.markets.R
import com.PositionProto
import kotlinx.serialization.Serializable

/**
 * An order's type as the trading API numbers it (the numbers of the stream's PositionProto.OrderType);
 * a number it doesn't list reads as UNRECOGNIZED.
 */
@Serializable(with = OrderTypeSerializer::class)
enum class OrderType(@JvmField val value: Int) {
    BUY(0),
    SELL(1),
    BUY_LIMIT(2),
    SELL_LIMIT(3),
    BUY_STOP(4),
    SELL_STOP(5),
    BUY_STOP_LIMIT(6),
    SELL_STOP_LIMIT(7),
    CLOSE_BUY(8),
    UNRECOGNIZED(-1);

    /** Even numbers are buys (BUY .. CLOSE_BUY), odd ones sells, as PositionResponse reads the stream's types. */
    fun isBuy(): Boolean = value >= 0 && value % 2 == 0

    fun isSell(): Boolean = value % 2 == 1

    /** The type's name as the trading screens show it. */
    fun toStringRes(): Int = when (this) {
        BUY -> R.string.app_trading_position_type_buy
        SELL -> R.string.app_trading_position_type_sell
        BUY_LIMIT -> R.string.app_trading_order_type_buy_limit
        SELL_LIMIT -> R.string.app_trading_order_type_sell_limit
        BUY_STOP -> R.string.app_trading_order_type_buy_stop
        SELL_STOP -> R.string.app_trading_order_type_sell_stop
        BUY_STOP_LIMIT -> R.string.app_trading_order_type_buy_stop_limit
        SELL_STOP_LIMIT -> R.string.app_trading_order_type_sell_stop_limit
        CLOSE_BUY -> R.string.app_trading_order_type_close_by
        UNRECOGNIZED -> R.string.app_trading_order_type_unknown
    }

    companion object {
        fun fromProto(type: PositionProto.OrderType): OrderType =
            if (type == PositionProto.OrderType.UNRECOGNIZED) UNRECOGNIZED else entries.first { it.value == type.number }
    }
}
