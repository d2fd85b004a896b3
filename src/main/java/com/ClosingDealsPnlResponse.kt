/*
 * Serializable profit result for closing deals; both fields have defaults, so absent fields decode
 * as zero profit and not synchronized.
 */
package com

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.trading.model.closingDeal.ClosingDealsPnlResponse")
data class ClosingDealsPnlResponse(
	@Serializable(with = BigDecimalSerializer::class)
	val profit: BigDecimal = BigDecimal.ZERO,
	val synchronized: Boolean = false
)
