package com.dorledor.data.password.models

import androidx.annotation.Keep

/**
 * Reset password response
 * @property deliveryChannel Delivery channel
 */
@kotlinx.serialization.Serializable
@Keep
data class ResetPasswordResponse(
    val deliveryChannel: String? = null
)
