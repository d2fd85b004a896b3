/*
 * Serializable request body carrying an email and password under a fixed serial name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.authData.token.models.CheckUserCredentialsRequestBody")
data class CheckUserCredentialsRequestBody(val email: String, val password: String)
