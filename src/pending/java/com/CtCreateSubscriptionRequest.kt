/*
 * Serializable request for creating a subscription to an offer, with a copy configuration and
 * nullable loss, profit and lot-filter settings.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isAutoCopyEnabled is encoded under the name activate.
 */
@Serializable
@SerialName("com.pellaza.copytrade.data.subscription.model.CtCreateSubscriptionRequest")
data class CtCreateSubscriptionRequest(
    val accountId: Long,
    val offerUuid: String,
    val config: CopyConfig,
    val totalLoss: CtCreateSubscriptionThresholdData?,
    val totalProfit: CtCreateSubscriptionThresholdData?,
    val floatingLoss: CtCreateSubscriptionThresholdData?,
    val filter: CtCreateSubscriptionLotsFilterData?,
    @SerialName("activate") val isAutoCopyEnabled: Boolean
)
