package com

import kotlinx.serialization.Serializable

/**
 * How often a price alert fires: once, or once per bar (candle), or once per bar close.
 */
@Serializable
enum class AlertRepeat {
    ONCE,
    ONCE_PER_BAR,
    ONCE_PER_BAR_CLOSE,
}
