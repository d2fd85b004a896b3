/*
 * Serializable request that sends a card number together with its attached file list.
 */
package com.dorledor.data.cardVerification.models

import androidx.annotation.Keep
import com.FileData
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CardVerifyRequest(
    val cardNumber: String,
    val files: List<FileData>,
)
