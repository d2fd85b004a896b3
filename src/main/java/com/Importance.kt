package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Importance of an economic calendar event, as the calendar API names it ("low", "medium", "high"). */
@Serializable
enum class Importance {
    @SerialName("low")
    LOW,

    @SerialName("medium")
    MEDIUM,

    @SerialName("high")
    HIGH,
}
