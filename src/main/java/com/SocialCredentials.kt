/*
 * Serializable credential type and social token, written under a fixed serial name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.authData.token.models.SocialCredentials")
data class SocialCredentials(
    val type: String,
    val socialToken: String
)
