/*
 * OkHttp interceptor that adds client, locale and token headers to each request it forwards and
 * recovers from token failures. intercept may refresh up front for remember-me accounts, then
 * peeks the response body for an exception code or checks for HTTP 401/403. Depending on the case,
 * it retries through refreshTokenAndProceed, returns the synthetic response from
 * buildRefreshFailedResponse, or passes the response through. refreshTokenAndProceed bounds the
 * session restore to 30 seconds and signs out when the refresh fails with an auth error.
 */
package com

import io.sentry.SpanStatus
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

class TokenValidatorInterceptor(
    private val authStorage: AccountStore,
    private val connectivity: AuthService,
    private val appVersionProvider: AppVersionProvider,
    private val appIdProvider: AppIdProvider,
    private val deviceInfo: UserAgentProvider,
) : Interceptor {
    private val logger = Logger.createNamedTag("TokenInterceptorLog")

    override fun intercept(chain: Interceptor.Chain): Response {
        // Without a logged-in session nothing can be refreshed, so the request only gets headers.
        if (!connectivity.isLoggedIn()) {
            return chain.proceed(addAuthHeaders(chain.request()))
        }

        val originalRequest = chain.request()
        val path = originalRequest.url.encodedPath

        // Token-endpoint requests are never refreshed or inspected; the match is case-sensitive on
        // the encoded path.
        if (path.contains("v2/oauth/token", ignoreCase = false)) {
            return chain.proceed(addAuthHeaders(originalRequest))
        }

        // Remember-me accounts refresh before every request, blocking this OkHttp thread for up to
        // 30 seconds; their response is still inspected below like any other.
        val response = if (authStorage.isRememberMe()) {
            logger.log(z2(10))
            runBlocking {
                refreshTokenAndProceed(chain)
            }
        } else {
            chain.proceed(addAuthHeaders(originalRequest))
        }

        val responseBody = response.body
        val contentType = responseBody?.contentType()
        val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val source = responseBody?.source()
        // request(Long.MAX_VALUE) loads the whole body into the source's buffer, and reading a
        // clone leaves that buffer unconsumed, so the response returned below can still be read by
        // the caller.
        val buffer = source?.apply { request(Long.MAX_VALUE) }?.buffer
        val rawBody = if (responseBody != null && source != null && buffer != null) {
            buffer.clone().readString(buffer.size, charset)
        } else {
            ""
        }

        // A blank body, malformed JSON, or a missing exception object or code all give 0; for
        // example {"exception":{"code":38005}} gives 38005.
        val errorCode = try {
            if (rawBody.isBlank()) {
                0
            } else {
                JSONObject(rawBody).optJSONObject("exception")?.optInt("code", 0) ?: 0
            }
        } catch (e: JSONException) {
            0
        }

        // Non-zero codes not handled below fall through to return the original response; the HTTP
        // status is checked only when no code was found.
        if (errorCode != 0) {
            when (errorCode) {
                16, 38002 -> {
                    logger.log(A2(12))
                    // The local session is cleared only if a token is still stored; the caller
                    // then gets the synthetic failure response instead of the server's.
                    if (authStorage.currentToken() != null) {
                        connectivity.clear()
                    }
                    responseBody?.close()
                    return buildRefreshFailedResponse(chain)
                }

                38005 -> {
                    logger.log(B2(11))
                    return runBlocking {
                        responseBody?.close()
                        refreshTokenAndProceed(chain)
                    }
                }
            }
        } else {
            val httpCode = response.code
            // An unauthorized status triggers a refresh only when a token exists; the retried
            // response is returned as is, without another check.
            if ((httpCode == 401 || httpCode == 403) && authStorage.currentToken() != null) {
                logger.log(Ir(10, response))
                return runBlocking {
                    responseBody?.close()
                    refreshTokenAndProceed(chain)
                }
            }
        }

        return response
    }

    private suspend fun refreshTokenAndProceed(
        chain: Interceptor.Chain,
    ): Response {
        val span = SpanFactory.startSpan("TokenValidatorInterceptor", "proceedWithTokenRefresh")
        span.setData("request", chain.request().url.encodedPath)

        // withTimeoutOrNull yields null when restoreSession takes longer than 30 seconds, which
        // ends the span as an unknown error.
        return when (
            val result =
                withTimeoutOrNull(30000L) {
                    connectivity.restoreSession()
                }
        ) {
            is FetchResult.FetchSuccess -> {
                span.finish(SpanStatus.OK)
                // Headers are rebuilt from the original request, so the Authorization value is
                // read from authStorage again after the refresh.
                chain.proceed(addAuthHeaders(chain.request()))
            }

            is FetchResult.Failure -> {
                // Only an AuthException signs the user out; other failures keep the session, but
                // both return the synthetic failure response.
                if (result.cause is AuthInteractor.AuthException) {
                    span.finish(SpanStatus.UNAVAILABLE)
                    logger.log(LS(5))
                    connectivity.clear()
                } else {
                    span.finish(SpanStatus.INTERNAL_ERROR)
                }
                buildRefreshFailedResponse(chain)
            }

            null -> {
                span.finish(SpanStatus.UNKNOWN_ERROR)
                buildRefreshFailedResponse(chain)
            }
        }
    }

    // Synthetic JSON response returned in place of the real one when the token cannot be refreshed.
    private fun buildRefreshFailedResponse(chain: Interceptor.Chain): Response {
        val builder = Response.Builder()
        builder.code(42)
        val body = "{\"message\":\"error\"}"
        var mediaType = try {
            "application/json".toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }
        var charset = Charsets.UTF_8
        // "application/json" declares no charset, so the type becomes "application/json;
        // charset=utf-8" and the body is written as UTF-8; a declared charset would be used for
        // encoding instead.
        if (mediaType != null) {
            val mediaTypeCharset = mediaType.charset(null)
            if (mediaTypeCharset == null) {
                mediaType = try {
                    "$mediaType; charset=utf-8".toMediaType()
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                charset = mediaTypeCharset
            }
        }
        val buffer = Buffer()
        buffer.writeString(body, 0, body.length, charset)
        builder.body(buffer.asResponseBody(mediaType, buffer.size))
        builder.protocol(Protocol.HTTP_1_0)
        builder.message("Refresh token fail")
        builder.request(chain.request())
        return builder.build()
    }

    fun addAuthHeaders(request: Request): Request {
        val builder = request.newBuilder()
        val userAgent = deviceInfo.userAgent()
        val userAgentPair = Pair("User-Agent", userAgent)
        val platformPair = Pair("X-User-Platform", "android_app")

        // Maps the language code "in" to "id" and "fil" to "tl"; any other code from the default
        // locale passes through unchanged.
        val language =
            Locale.getDefault().getLanguage().let {
                if (it == "in") {
                    "id"
                } else if (it == "fil") {
                    "tl"
                } else {
                    it
                }
            }
        val languagePair = Pair("X-User-Language", language)

        val role = deviceInfo.userRole()
        val rolePair = Pair("X-User-Role", role)

        val version = appVersionProvider.versionCode.toString()
        val versionPair = Pair("X-User-Version", version)

        val appId = appIdProvider.clientId().toString()
        val appIdPair = Pair("X-Application-Id", appId)

        val authData = authStorage.currentToken()
        // With no stored token the Authorization pair is null and filterNotNull drops it;
        // otherwise it is the token type and token joined by a space, e.g. "Bearer abc".
        val authPair = authData?.let { data ->
            val value = "${data.tokenType} ${data.accessToken}"
            Pair("Authorization", value)
        }

        val headers = MapUtils.toMap(
                arrayOf(
                    userAgentPair,
                    platformPair,
                    languagePair,
                    rolePair,
                    versionPair,
                    appIdPair,
                    authPair,
                ).filterNotNull(),
        )
        // header() replaces any value the incoming request already had under the same name.
        for ((key, value) in headers) {
            builder.header(key, value)
        }
        builder.method(request.method, request.body)

        return builder.build()
    }

    // The log lines' messages: R8-merged lambda classes (the number picks the body, which no file holds).
    private class z2(case: Int) : () -> Any? { override fun invoke(): Any? = "Refreshing the token before the request" }
    private class A2(case: Int) : () -> Any? { override fun invoke(): Any? = "Session ended by the server" }
    private class B2(case: Int) : () -> Any? { override fun invoke(): Any? = "Token expired (code 38005): refreshing" }
    private class Ir(case: Int, private val response: Response) : () -> Any? { override fun invoke(): Any? = "HTTP ${response.code}: refreshing the token" }
    private class LS(case: Int) : () -> Any? { override fun invoke(): Any? = "Token refresh refused: signing out" }
}
