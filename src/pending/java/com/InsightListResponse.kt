/*
 * Serializable list of InsightResponse items plus a boolean; missing fields decode as an empty
 * list and false.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.insights.model.InsightListResponse")
data class InsightListResponse(
    val items: List<InsightResponse> = emptyList(),
    val hasMore: Boolean = false,
)
