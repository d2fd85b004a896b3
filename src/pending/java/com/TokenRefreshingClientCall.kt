/*
 * Wraps a gRPC call listener so that a close caused by an auth failure can trigger a token refresh
 * and a restart of the call. onClose logs every close that is not OK and passes the result through
 * when no refresh applies. Otherwise it fetches refreshed headers with TokenRefreshCoroutine and
 * hands them to authCall.forwardCall.
 */
package com

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Call listener that refreshes the auth token and restarts the call when it closes with an auth error.
 */
class TokenRefreshingClientCall(
    private val responseListener: GrpcClientCall.Listener<Any?>,
    private val authCall: MutableForwardingClientCall<Any?, Any?>,
    private val retryOnAuthError: Boolean,
    private val requestHeaders: GrpcMetadata,
    private val clientCall: GrpcClientCall<Any?, Any?>,
    private val onComplete: DeferredActionLambda,
) : ForwardingCallListener<Any?>(responseListener) {

    override fun onClose(status: GrpcStatus?, trailers: GrpcMetadata?) {
        val call = authCall
        val authState = call.authState
        var refreshedHeaders: GrpcMetadata? = null
        if (status == null || !status.isOk()) {
            AppLogger.log("Grpc/Token", null, CloseStatusMessage(call, status))
        }
        val listener = responseListener
        // The close passes straight through when the status is OK, when tokenStore.check rejects
        // the status, or when the user is neither logged in nor locked; a null status never counts
        // as OK.
        if (status != null && status.isOk() || !call.tokenStore.check(status) ||
            !authState.isLoggedIn() && !authState.isLocked()
        ) {
            listener.onClose(status, trailers)
            return
        }
        // runBlocking blocks the calling thread until the refreshed headers arrive; the values
        // under USER_LANGUAGE_KEY before and after the refresh are compared.
        if (retryOnAuthError) {
            val key = MutableForwardingClientCall.USER_LANGUAGE_KEY
            val previousValue = requestHeaders.get(key) as String?
            val headers = runBlocking(EmptyCoroutineContext, TokenRefreshCoroutine(call, requestHeaders)) as GrpcMetadata
            // Retry only when the refresh actually produced a different header value
            if (headers.get(key) != previousValue) {
                refreshedHeaders = headers
            }
        }
        if (refreshedHeaders != null) {
            call.forwardCall(clientCall, listener, refreshedHeaders, false, onComplete)
            return
        }
        // Without retry, or when the header value is unchanged, onComplete runs before the
        // original close is delivered.
        onComplete.invoke()
        listener.onClose(status, trailers)
    }

    /**
     * Fetches request headers carrying a refreshed token.
     */
    class TokenRefreshCoroutine(
        private val call: MutableForwardingClientCall<Any?, Any?>,
        private val headers: GrpcMetadata,
    ) : suspend (CoroutineScope) -> Any? {

        override suspend fun invoke(scope: CoroutineScope): Any? {
            return MutableForwardingClientCall.attachRefreshedToken(call, headers)
        }
    }
}
