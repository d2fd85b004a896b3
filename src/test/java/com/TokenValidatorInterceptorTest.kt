/*
 * Sends one request through OkHttp with TokenValidatorInterceptor to a loopback server whose
 * /api/v1/user accepts only "Bearer new". The session starts with the token "old", and the fake
 * auth's restoreSession saves "new" unless refreshRefused is set. The server records every
 * Authorization header it sees, in order of arrival. Flags set before the call choose how the
 * server refuses (401, or 400 with an error body) and whether the refresh fails.
 */
package com

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Requests carry the session's token; a refused token is refreshed once and the request retried, and a refused refresh signs out. */
@RunWith(RobolectricTestRunner::class)
class TokenValidatorInterceptorTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Written on the server's handler thread and read on the test thread, so it uses a list that
     * tolerates both.
     */
    private val seenTokens = CopyOnWriteArrayList<String?>()
    /**
     * Seeded with "old" so the first request is refused and the interceptor has to refresh.
     */
    private val session = SessionStoreImpl().apply { save(AuthToken("old", "r")) }
    private var refreshRefused = false
    private var cleared = false
    private var expiredInBody = false

    private val auth = object : FakeAuthService() {
        override suspend fun restoreSession(): FetchResult<Unit> {
            if (refreshRefused) return FetchResult.Failure(AuthInteractor.AuthException())
            // Saving "new" into the same session the interceptor reads is what lets the retried
            // request pass.
            session.save(AuthToken("new", "r2"))
            return FetchResult.FetchSuccess(Unit)
        }
        // Records the sign-out so the refused-refresh test can assert it.
        override fun clear() { cleared = true }
        override fun isLoggedIn() = true
        override suspend fun loadAccount() = true
    }

    private val device = object : UserAgentProvider {
        override fun getName() = "test-agent"
    }

    @Before
    fun setUp() {
        server.createContext("/api/v1/user") { exchange ->
            val authorization = exchange.requestHeaders.getFirst("Authorization")
            seenTokens += authorization
            // Only the refreshed token gets 200, so a 200 response proves the request was retried
            // with the new token.
            if (authorization == "Bearer new") exchange.answer(200, "{}")
            else if (expiredInBody) exchange.answer(400, """{"exception":{"code":38005,"httpStatus":400}}""")
            else exchange.answer(401, """{"message":"expired"}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Builds a new client for each call, with localHosts mapping the API host to this server.
     */
    private fun call(): okhttp3.Response {
        val hosts = localHosts(server)
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenValidatorInterceptor(session, auth, AppVersionInfo(), hosts, device))
            .build()
        return client.newCall(Request.Builder().url("http://${server.address.hostString}:${server.address.port}/api/v1/user").build()).execute()
    }

    @Test
    fun aRefusedTokenIsRefreshedAndTheRequestRetried() {
        val response = call()

        assertEquals(200, response.code)
        // Exactly two requests: the refused one with the seeded token, and one retry after a
        // single refresh.
        assertEquals(listOf<String?>("Bearer old", "Bearer new"), seenTokens.toList())
    }

    /** The server's "token expired" error (code 38005 in the body, not a 401) is refreshed and the request retried too. */
    @Test
    fun anExpiredTokenCodeInTheBodyIsRefreshedAndTheRequestRetried() {
        expiredInBody = true

        val response = call()

        assertEquals(200, response.code)
        assertEquals(listOf<String?>("Bearer old", "Bearer new"), seenTokens.toList())
    }

    @Test
    fun aRefusedRefreshSignsOut() {
        // With the refresh refused, the session keeps "old" and is never accepted; the test checks
        // that the fake's clear was called.
        refreshRefused = true

        val response = call()

        assertEquals(42, response.code)
        assertTrue(cleared)
    }
}
