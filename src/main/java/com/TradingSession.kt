package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized name, so renaming the class keeps existing data readable. The
 * defaults let missing fields decode.
 */
@Serializable
@SerialName("com.dorledor.data.markets.model.TradingSession")
data class TradingSession(
    val open: DateValue = DateValue(),
    val close: DateValue = DateValue(),
) {
    /** The session's bounds under the names InstrumentResponse.sessionAt reads them by. */
    val start: DateValue
        get() = open

    val end: DateValue
        get() = close
}
