/*
 * Serializable threshold settings for creating a copy-trade subscription: off by default, an empty
 * threshold, SUSPEND and CLOSE_ALL, under a fixed serial name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.copytrade.data.subscription.model.CtCreateSubscriptionThresholdData")
data class CtCreateSubscriptionThresholdData(
    val enabled: Boolean = false,
    val threshold: String = "",
    val subscriptionAction: CtSubscriptionAction = CtSubscriptionAction.SUSPEND,
    val tradingAction: CtTradingAction = CtTradingAction.CLOSE_ALL
)
