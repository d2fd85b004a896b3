/*
 * Serializable email and password pair, written under a fixed serial name rather than its Kotlin
 * class name.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.authData.token.models.BasicCredentials")
data class BasicCredentials(
    val email: String,
    val password: String,
)
