/*
 * Serializable request that names one position to close and carries its login, server type,
 * symbol, type and BigDecimal volume.
 */
package com

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.trading.model.position.ClosePositionRequest")
data class ClosePositionRequest(
	val position: Long,
	val uuid: String,
	val login: Long,
	val serverType: String,
	val symbol: String,
	val type: String,
	@Serializable(with = BigDecimalSerializer::class)
	val volume: BigDecimal
)
