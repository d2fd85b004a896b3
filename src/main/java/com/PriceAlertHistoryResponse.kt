package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the price alert history (PriceAlertApi.fetchAlertHistory); an absent list decodes as empty.
 */
@Serializable
@SerialName("com.dorledor.data.priceAlerts.model.PriceAlertHistoryResponse")
data class PriceAlertHistoryResponse(
    val items: List<ActivePriceAlertResponse> = emptyList(),
)
