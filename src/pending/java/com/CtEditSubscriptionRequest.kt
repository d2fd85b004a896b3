/*
 * Holds an offer UUID, a CopyConfig, three nullable threshold entries and a nullable lots filter,
 * all serializable with kotlinx.serialization.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name, so renaming or moving the Kotlin class leaves it
 * unchanged.
 */
@Serializable
@SerialName("com.pellaza.copytrade.data.subscription.model.CtEditSubscriptionRequest")
data class CtEditSubscriptionRequest(
    val offerUuid: String,
    val config: CopyConfig,
    val totalLoss: CtCreateSubscriptionThresholdData?,
    val totalProfit: CtCreateSubscriptionThresholdData?,
    val floatingLoss: CtCreateSubscriptionThresholdData?,
    val filter: CtCreateSubscriptionLotsFilterData?,
)
