/*
 * Serializable holder for a code and a state string; either field may be absent when decoding.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pellaza.authData.token.models.AuthModel")
data class AuthModel(
    val code: String = "",
    val state: String = "",
)
