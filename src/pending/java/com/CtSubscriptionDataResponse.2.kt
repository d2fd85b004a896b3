/*
 * Serializable copy-trade subscription record in which every field has a default. Missing JSON
 * fields therefore decode to empty strings, zero or default sub-objects, and offerUuid is read
 * from "offerUUID".
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed explicitly, so the serialized type name does not follow this class's
 * own name.
 */
@Serializable
@SerialName("com.pellaza.copytrade.data.subscription.model.CtSubscriptionDataResponse")
data class CtSubscriptionDataResponse2(
    val uuid: String = "",
    val investorAccountId: Long = 0,
    @SerialName("offerUUID")
    val offerUuid: String = "",
    val status: String = "",
    val config: CtSubscriptionConfig = CtSubscriptionConfig(),
    val totalLoss: CtCreateSubscriptionThresholdData = CtCreateSubscriptionThresholdData(),
    val totalProfit: CtCreateSubscriptionThresholdData = CtCreateSubscriptionThresholdData(),
    val floatingLoss: CtCreateSubscriptionThresholdData = CtCreateSubscriptionThresholdData(),
    val filter: CtSubscriptionFilter = CtSubscriptionFilter()
)
