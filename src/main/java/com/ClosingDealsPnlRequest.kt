/*
 * Serializable request for the closing-deal profit and loss of one login and server type, within
 * an optional time range.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.trading.model.closingDeal.ClosingDealsPnlRequest")
data class ClosingDealsPnlRequest(
    val login: Long,
    val serverType: String,
    val timeFrom: DateTime?,
    val timeTo: DateTime?
)
