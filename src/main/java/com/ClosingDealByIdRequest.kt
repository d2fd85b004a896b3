/*
 * Serializable request body holding a login, a server type and outDealId.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
data class ClosingDealByIdRequest(
    val login: Long,
    val serverType: String,
    val outDealId: Long,
)
