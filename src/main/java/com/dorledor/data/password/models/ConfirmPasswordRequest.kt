/*
 * Serializable body pairing a token with a new password, both defaulting to empty.
 */
package com.dorledor.data.password.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ConfirmPasswordRequest(
    val token: String = "",
    val newPassword: String = "",
)
