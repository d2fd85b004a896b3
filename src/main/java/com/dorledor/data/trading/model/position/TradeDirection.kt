package com.dorledor.data.trading.model.position

import kotlinx.serialization.Serializable

/** The side of a position: a buy, a sell, or a side the app does not know. */
@Serializable
enum class TradeDirection {
    BUY,
    SELL,
    UNRECOGNIZED,
}
