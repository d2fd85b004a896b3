/*
 * Serializable data where every field has a default, so absent keys still decode; the terms link
 * uses the key fullTerms.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.depositBonus.model.DepositBonusInfoResponse")
data class DepositBonusInfoResponse(
    val bonusIsAvailable: Boolean = false,
    val wasReceived: Boolean = false,
    @SerialName("fullTerms") val termsLink: String = "",
)
