package com

/**
 * One outside sign-in provider as [SocialAuthClient] drives it: whether it can be used, its
 * interactive sign-in (a token), and the profile behind a token.
 */
interface AuthResolver {
    fun isEnabled(): Boolean

    suspend fun resolve(): SocialTokenResult

    suspend fun fetchAuthData(token: String): SocialLoginResult.SocialAuthData

    /** Forgets the account of an earlier sign-in, so the next one starts afresh. */
    fun reset()

    /** The resolver of each provider. */
    class Registry(private val resolvers: Map<SocialProvider, AuthResolver>) {
        fun get(key: SocialProvider): AuthResolver? = resolvers[key]

        operator fun contains(key: SocialProvider): Boolean = key in resolvers

        val map: Map<SocialProvider, AuthResolver> get() = resolvers
    }
}
