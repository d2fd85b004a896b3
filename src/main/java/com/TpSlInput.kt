/*
 * Serializable input state with a slider position, selected value type, value list and error flag;
 * missing fields decode to their defaults.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.trading.model.TpSlInput")
data class TpSlInput(
    val sliderPosition: Float = 0f,
    val selectedType: TpSlValueType = TpSlValueType.PRICE,
    val types: List<TpSlInputValue> = TpSlInputValue.defaultTypes,
    val isError: Boolean = false,
)
