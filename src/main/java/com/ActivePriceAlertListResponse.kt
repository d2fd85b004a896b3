/*
 * Serializable list of active price alerts plus a count limit; both fields default when absent.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.priceAlerts.model.ActivePriceAlertListResponse")
data class ActivePriceAlertListResponse(
    val items: List<ActivePriceAlertResponse> = emptyList(),
    val maxCount: Int = 0,
)
