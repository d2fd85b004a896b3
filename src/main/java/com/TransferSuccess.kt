/*
 * Serializable data class carrying one Long operationId, under a fixed serial name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.transfersData.api.model.TransferSuccess")
data class TransferSuccess(
    val operationId: Long,
)
