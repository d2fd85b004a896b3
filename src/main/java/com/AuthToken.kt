package com

import kotlinx.serialization.Serializable

/**
 * The signed-in session's token as the auth server issues it; [updatedAt] is when it was stored
 * (milliseconds), so caches keyed on it are dropped when the session changes.
 */
@Serializable
data class AuthToken(
    val accessToken: String,
    val refreshToken: String? = null,
    val accountId: Long = 0,
    val updatedAt: Long = 0,
)
