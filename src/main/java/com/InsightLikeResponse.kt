/*
 * Serializable like state and count for an insight; absent fields decode as false and zero.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.insights.model.InsightLikeResponse")
data class InsightLikeResponse(val isLiked: Boolean = false, val count: Int = 0)
