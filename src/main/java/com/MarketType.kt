package com

import kotlinx.serialization.Serializable

/** An instrument's trade mode; DISABLED instruments are left out of the lists. */
@Serializable
enum class MarketType {
    UNSPECIFIED,
    DISABLED,
}
