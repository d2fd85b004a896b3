/*
 * Serializable request body listing result entities for one login and server type.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
data class OrderResultRequest(
    val serverType: String,
    val login: Long,
    val orders: List<ResultEntityRequest>
)
