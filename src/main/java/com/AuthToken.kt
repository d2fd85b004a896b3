package com

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The signed-in session's token as the auth server issues it. [updatedAt] is the user's id under
 * the name the user-scoped calls read it by (AccountIds.getUpdatedAt, AccountStore.getUpdatedAt):
 * the token's [accountId] unless given; [storedAt] is when the app stored it (milliseconds).
 */
@Serializable
data class AuthToken(
    val accessToken: String,
    val refreshToken: String = "",
    val accountId: Long = 0,
    @JvmField val updatedAt: Long = accountId,
    /** The scheme of the Authorization header ("Bearer <accessToken>"). */
    val tokenType: String = "Bearer",
    val storedAt: Long = updatedAt,
) {
    /** The account's region once known (Java callers read it as a field). */
    @Transient
    @JvmField
    val regionState: MutableStateFlow<RegionInfo?> = MutableStateFlow(null)

    /** The account's region, as the regional rules (documents, accounts, verification) read it. */
    class RegionInfo(@JvmField val region: Region)

    enum class Region { BELIZE, SEYCHELLES }
}

/** The token's user (its account id), as the payment page's security parameter names it. */
val AuthToken.userId: Long get() = accountId
