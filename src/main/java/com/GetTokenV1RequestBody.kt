package com

import kotlinx.serialization.Serializable

/** The body of the v1 token call (AuthCodeExchanger.fetchToken): the lifetime asked for and the form factor. */
@Serializable
data class GetTokenV1RequestBody(
    val expirationIn: Long,
    val formFactor: String,
)
