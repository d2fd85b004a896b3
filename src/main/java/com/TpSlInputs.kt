package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so renaming or moving the class keeps its serialized form.
 */
@Serializable
@SerialName("com.dorledor.data.trading.model.TpSlInputs")
data class TpSlInputs(
    val isLoading: Boolean = true,
    val tp: TpSlInput = TpSlInput(),
    val sl: TpSlInput = TpSlInput(),
    /** The order's current price (the pending-order screen's TP/SL field ranges). */
    val currentPrice: Float = 0f,
)
