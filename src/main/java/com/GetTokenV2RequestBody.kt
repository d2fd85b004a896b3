/*
 * Serializable token request body: grant type, client id (serialized as clientID) and secret, plus
 * optional code, refresh token, device, method, expiry and credentials; expirationIn has no
 * default and must be passed.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetTokenV2RequestBody(
    val grantType: String,
    @SerialName("clientID")
    val clientId: Int,
    val clientSecret: String,
    val code: String? = null,
    val refreshToken: String? = null,
    val deviceId: String? = null,
    val method: String? = null,
    val expirationIn: Int?,
    val basicCredentials: BasicCredentials? = null,
    val socialCredentials: SocialCredentials? = null,
) {
    companion object
}
