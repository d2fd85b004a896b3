/*
 * Wraps a gRPC client call and prepares the request headers before the delegate call starts.
 * Unauthorized calls start at once, carrying only the User-Language header. Authorized calls get a
 * bearer token from the token store. When the token has expired or is about to, and a refresh
 * token exists, the thread first blocks while the token is refreshed. The delegate is then started
 * through startCall, which wraps the caller's listener in a TokenAwareListener with restart
 * support.
 */
package com

import io.grpc.ClientCall
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.sentry.SpanStatus

import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Attaches "Authorization: Bearer <token>" on outgoing requests.
 */
class MutableForwardingClientCall<ReqT, RespT>(
    val methodName: String?,
    val authState: AuthState,
    val tokenStore: TokenStore,
    val tokenRefresher: TokenRefresher,
    delegateFactory: ClientCallFactory,
) : ForwardingClientCall<ReqT, RespT>() {

    val logger = TaggedLogger("Grpc/Token", true)

    @Suppress("UNCHECKED_CAST")
    val delegateCall: ClientCall<ReqT, RespT> = delegateFactory.invoke() as ClientCall<ReqT, RespT>

    override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
        var requestHeaders = headers
        // Unauthorized calls skip the token logic and the TokenAwareListener wrapping.
        if (!authState.isAuthorized()) {
            addLanguageHeader(requestHeaders)
            delegateCall.start(responseListener, requestHeaders)
            return
        }
        val tokenExpired = authState.isTokenExpired()
        val tokenExpiringSoon = authState.isTokenExpiringSoon()
        val canRefresh = tokenStore.hasRefreshToken()
        // Because && binds before ||, the token is attached directly when it is still fresh or
        // when there is no refresh token to use.
        if (!tokenExpired && !tokenExpiringSoon || !canRefresh) {
            addBearerAuthHeader(requestHeaders)
        } else {
            logger.log(RefreshStartMessage(3, this))
            val currentHeaders = requestHeaders
            // Blocks the calling thread until the refresh finishes or times out.
            requestHeaders = runBlocking(EmptyCoroutineContext) {
                val headersWithToken = attachRefreshedToken(currentHeaders)
                logger.log(RefreshDoneMessage(1, this@MutableForwardingClientCall))
                headersWithToken
            }
        }
        addLanguageHeader(requestHeaders)
        logger.log(StartCallMessage(7, this))
        // Passes true for canRetry along with the restart action.
        startCall(delegateCall, responseListener, requestHeaders, true, RestartCallAction(6, this))
    }

    override fun delegate(): ClientCall<ReqT, RespT> = delegateCall

    suspend fun attachRefreshedToken(headers: Metadata): Metadata {
        val transaction = Tracing.startTransaction("TokenGrpcInterceptor", "attachRefreshedToken")
        transaction.setData(methodName, "request")
        // Waits at most 30 seconds; on timeout the result is null.
        val resolvedToken = withTimeoutOrNull(30000L) { tokenRefresher.refresh() }
        return when (resolvedToken) {
            is TokenFetchResult.FetchSuccess -> {
                transaction.finish(SpanStatus.OK)
                addBearerAuthHeader(headers)
                headers
            }
            is TokenFetchResult.Failure -> {
                // On a non-internal failure the auth state is reset. Either way the headers go out
                // without a new token.
                if (resolvedToken.cause !is TokenError.Internal) {
                    transaction.finish(SpanStatus.UNAVAILABLE)
                    logger.log(RefreshFailedMessage(5))
                    authState.reset()
                } else {
                    transaction.finish(SpanStatus.INTERNAL_ERROR)
                }
                headers
            }
            // Timeout case: the headers are returned unchanged.
            null -> {
                transaction.finish(SpanStatus.UNKNOWN_ERROR)
                headers
            }
        }
    }

    fun addBearerAuthHeader(requestHeaders: Metadata) {
        // Without a token the request goes out without an Authorization header.
        val token = tokenStore.token() ?: return
        val jwt = token.accessToken ?: return
        // Removing any existing values first leaves exactly one Authorization header.
        requestHeaders.removeAll(AUTHORIZATION_KEY)
        requestHeaders.put(AUTHORIZATION_KEY, "Bearer $jwt")
    }

    fun startCall(
        call: ClientCall<ReqT, RespT>,
        listener: ClientCall.Listener<RespT>,
        headers: Metadata,
        canRetry: Boolean,
        onRestart: RestartCallAction
    ) {
        call.start(TokenAwareListener(listener, this, canRetry, headers, call, onRestart), headers)
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val USER_LANGUAGE = "User-Language"

        @JvmField
        val AUTHORIZATION_KEY: Metadata.Key<String> =
            Metadata.Key.of(AUTHORIZATION, Metadata.ASCII_STRING_MARSHALLER)

        @JvmField
        val USER_LANGUAGE_KEY: Metadata.Key<String> =
            Metadata.Key.of(USER_LANGUAGE, Metadata.ASCII_STRING_MARSHALLER)

        /**
         * Adds the "User-Language" header.
         * The server expects "id" for Indonesian (not "in") and "tl" for Filipino (not "fil").
         */
        @JvmStatic
        fun addLanguageHeader(requestHeaders: Metadata) {
            val language = Locale.getDefault().language
            // For example, a default locale language of "in" is sent as "id", and "fr" is sent
            // unchanged.
            val userLanguage = when (language) {
                "in" -> "id"
                "fil" -> "tl"
                else -> language
            }
            requestHeaders.put(USER_LANGUAGE_KEY, userLanguage)
        }
    }
}
