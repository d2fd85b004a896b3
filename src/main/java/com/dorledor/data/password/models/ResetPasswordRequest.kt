package com.dorledor.data.password.models

import androidx.annotation.Keep

/**
 * Reset password request
 * @property email User's email address
 */
@kotlinx.serialization.Serializable
@Keep
data class ResetPasswordRequest(
    val email: String
)
