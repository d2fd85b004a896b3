package com

import kotlinx.serialization.Serializable

/**
 * How long a new price alert stays active (its expiration).
 */
@Serializable
enum class AlertTtl {
    DAY_1,
    DAY_3,
    DAY_7,
    DAY_14,
    DAY_30,
}
