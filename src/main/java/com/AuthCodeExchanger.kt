/*
 * Gets auth tokens through two services that are looked up once from the locator when the object
 * is built. fetchToken posts an expiration and form factor to the token service. resolveAccount
 * sends a refresh_token grant built from the configured client id and secret. syncSession runs in
 * two steps: it asks the API for an authorization code, then exchanges that code under an
 * authorization_code grant, together with any credentials and auth method given. Both grant
 * requests take their expiration from tokenSource at call time.
 */
package com

import org.jetbrains.annotations.NotNull
import com.AuthApi as ApiClient
import com.ApiFactory as ServiceLocator
import com.SocialCredentials as Params
import com.LogoutRequestBody as GetTokenV1RequestBody

class AuthCodeExchanger(
    @NotNull config: AppIdProvider,
    @NotNull clientId: String,
    @NotNull coroutineHelper: RemoteConfigHeaders,
    @NotNull serviceLocator: ServiceLocator,
) : TokenFetcher {
    val config: AppIdProvider = config
    val clientId: String = clientId
    val tokenSource: RemoteConfigHeaders = coroutineHelper
    val remoteService: GetTokenRemote = serviceLocator.getService(
        GetTokenRemote::class
    )

    val apiClient: ApiClient = serviceLocator.getService(
        ApiClient::class
    )

    override suspend fun fetchToken(
        expirationIn: Long,
        formFactor: String,
    ): Any {
        val body = GetTokenV1RequestBody(expirationIn, formFactor)
        return remoteService.getToken(body)
    }

    override suspend fun resolveAccount(
        markup: String?,
    ): Any = apiClient.refreshToken(
        GetTokenV2RequestBody(
            clientId = config.clientId(),
            clientSecret = config.clientSecret(),
            grantType = "refresh_token",
            refreshToken = markup,
            expirationIn = tokenSource.expiration(),
        ),
    )

    override suspend fun syncSession(
        basicCredentials: BasicCredentials?,
        socialCredentials: Params?,
        authMethod: AuthService.AuthMethod?,
    ): Any {
        // A Failure from authorize ends the call at once, returning a new Failure that carries the
        // same cause. Any other result is unwrapped and cast to AuthModel, and that cast throws if
        // the value is some other type.
        val authToken = when (val authCode =
            apiClient.authorize(config.clientId(), "code", null)) {
            is FetchResult.Failure -> return FetchResult.Failure(
                authCode.cause
            )

            else -> FetchResults.requireValue(authCode) as AuthModel
        }
        // clientId here is config.clientId(), while deviceId is the constructor's clientId string,
        // so the request carries two separate identifiers.
        val data = GetTokenV2RequestBody(
            clientId = config.clientId(),
            clientSecret = config.clientSecret(),
            grantType = "authorization_code",
            code = authToken.code,
            expirationIn = tokenSource.expiration(),
            basicCredentials = basicCredentials,
            socialCredentials = socialCredentials,
            method = authMethod?.value,
            deviceId = clientId,
        )
        return apiClient.exchangeToken(data)
    }

}
