/*
 * Carries a transfer's exchange rate and amount, and both fall back to zero when absent from the
 * payload.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.transfersData.api.model.TransferCalculation")
data class TransferCalculation(
    val exchangeRate: Double = 0.0,
    val amount: Long = 0,
)
