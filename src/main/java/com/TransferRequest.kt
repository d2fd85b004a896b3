/*
 * Serializable payload holding the source account ID, the destination account ID and a
 * whole-number amount.
 */
package com

import kotlinx.serialization.Serializable

@Serializable
data class TransferRequest(
    val fromAccountId: Long,
    val toAccountId: Long,
    val amount: Long
)
