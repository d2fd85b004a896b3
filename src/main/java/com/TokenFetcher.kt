package com

/**
 * The session's token calls (first-commit RemoteSessionApi, pending, is its compiled form): the
 * log-out of a user's refresh token, a refresh with the stored refresh token, and a sign-in with
 * credentials (authorize, then exchange the code). Each answers the call's FetchResult.
 */
interface TokenFetcher {
    suspend fun fetchToken(userId: Long, refreshToken: String): Any

    suspend fun resolveAccount(markup: String?): Any

    suspend fun syncSession(
        basicCredentials: BasicCredentials?,
        socialCredentials: SocialCredentials?,
        authMethod: AuthService.AuthMethod?,
    ): Any
}
