package com

import kotlinx.serialization.Serializable

/**
 * What a price alert waits for: the price crossing its value, or a candle closing or moving past it.
 */
@Serializable
enum class AlertCondition {
    PRICE_CROSSING,
    CANDLE_CLOSE_ABOVE,
    CANDLE_CLOSE_BELOW,
    CANDLE_MOVING_UP,
    CANDLE_MOVING_DOWN,
}
