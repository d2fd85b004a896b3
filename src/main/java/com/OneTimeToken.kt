/*
 * Serializable holder for a one-time token, read from the one_time_token field, with a default
 * when that field is absent.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.authData.token.models.OneTimeToken")
data class OneTimeToken(
    @SerialName("one_time_token")
    val token: String = "",
)
