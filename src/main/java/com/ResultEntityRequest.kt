/*
 * Serializable request body pairing a uuid string with a numeric id.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResultEntityRequest(
	@SerialName("uuid") val uuid: String,
	@SerialName("id") val id: Long,
)
