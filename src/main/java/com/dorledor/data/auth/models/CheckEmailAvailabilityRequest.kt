/*
 * Serializable request body carrying a single email address to check.
 */
package com.dorledor.data.auth.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CheckEmailAvailabilityRequest(
    val email: String
)
