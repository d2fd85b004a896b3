/*
 * Holds a serialized leverage payload; the JSON key "availables" fills availableLeverages, whose
 * object keys must parse as Long values.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.accounts.models.LeverageResponse")
data class LeverageResponse(
    val current: Long,
    val isAvailableChange: Boolean,
    val max: Long,
    val nextChangeTime: String,
    @SerialName("availables")
    val availableLeverages: Map<Long, String>
)
