/*
 * A serializable subscription record. Every field has a default, so keys missing from JSON decode
 * to that default. The explicit class serial name stays fixed even if the Kotlin class moves.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.copytrade.data.dashboard.model.CtSubscriptionDataResponse")
data class CtSubscriptionDataResponse(
    @SerialName("uuid")
    val uuid: String = "",
    @SerialName("accountId")
    val accountId: Long = 0L,
    @SerialName("status")
    val status: CtSubscriptionStatus = CtSubscriptionStatus.ACTIVE,
    @SerialName("statusReason")
    val statusReason: CtSubscriptionStatusReason? = null,
    @SerialName("strategy")
    val strategy: CtStrategyResponse = CtStrategyResponse(0)
)
