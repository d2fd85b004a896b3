/*
 * Serializable lots filter settings: an enabled flag plus minimum and maximum lot bounds held as
 * strings, each with a default.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.copytrade.data.subscription.model.CtCreateCreateSubscriptionLotsFilterData")
data class CtCreateCreateSubscriptionLotsFilterData(val enabled: Boolean = false, val minLots: String = "", val maxLots: String = "")
