package com

import kotlinx.serialization.Serializable

/** How an instrument's margin and profit are calculated (its calc mode). */
@Serializable
enum class CalculationMode {
    UNKNOWN,
    FOREX,
    CRYPTO,
    STOCK_CFD,
}
