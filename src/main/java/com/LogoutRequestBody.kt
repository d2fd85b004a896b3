/*
 * Serializable logout request with a type tag, user id and refresh token. The short constructor
 * fixes type to "logout".
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.authData.token.models.LogoutRequestBody")
data class LogoutRequestBody(
    val type: String,
    val userID: Long,
    val refreshToken: String
) {
    constructor(userID: Long, refreshToken: String) : this("logout", userID, refreshToken)
}
