/*
 * Holds a decoded registration reply; every field has a default, so JSON without that key still
 * decodes.
 */
package com.pellaza.registrationData.api.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RegistrationResponse(
    val id: Long = 0L,
    val email: String? = "",
    val password: String = "",
    val authKey: String = "",
    val country: String = ""
)
