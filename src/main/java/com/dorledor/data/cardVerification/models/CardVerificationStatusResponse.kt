/*
 * Serializable status response, where card defaults to null when the payload omits it.
 */
package com.dorledor.data.cardVerification.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CardVerificationStatusResponse(
    val card: String? = null
)
