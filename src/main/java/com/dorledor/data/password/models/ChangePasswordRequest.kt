/*
 * Serializable body for changing a password; each field defaults to an empty string.
 */
package com.dorledor.data.password.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChangePasswordRequest(
    val password: String = "",
    val newPassword: String = "",
    val refreshToken: String = "",
)
