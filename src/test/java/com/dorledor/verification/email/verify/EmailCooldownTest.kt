/*
 * Tests the email cooldown against a loopback HTTP server. The server records each confirm-email
 * request body and answers with a status and body that the test can change between calls. Each
 * test builds a fresh cooldown through cooldown(), then calls sendAgain. It reads endTime and the
 * first value of codeFlow, and counts how many requests reached the server.
 */
package com.dorledor.verification.email.verify

import com.ApiFactory
import com.CoreModule
import com.answer
import com.localHosts
import com.EmailCooldown
import com.SessionStoreImpl
import com.TlsConfig
import com.UserApi2
import com.UserLoader
import com.UserState
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory

/** A new confirmation link: sent to the user's email, then held back for a minute. */
@RunWith(RobolectricTestRunner::class)
class EmailCooldownTest {
    private lateinit var server: HttpServer
    /**
     * Request bodies in arrival order. The list's size shows whether sendAgain reached the server
     * or was held back.
     */
    private val bodies = mutableListOf<String>()
    /**
     * Status and body for the next confirm-email answer. A test sets them before calling
     * sendAgain; otherwise they stay at 200 and an empty JSON object.
     */
    private var status = 200
    private var answer = "{}"

    @Before
    fun setUp() {
        CoreModule.json = Json { ignoreUnknownKeys = true }
        // Port 0 lets the system pick a free port on the loopback address. The server object is
        // later handed to localHosts in cooldown().
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/users/0/confirm-email") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            exchange.answer(status, answer)
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun cooldown(): EmailCooldown {
        val hosts = localHosts(server, UserApi2::class)
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), GsonConverterFactory.create(), hosts) { emptyList<TlsConfig>() }
        val sessionStore = SessionStoreImpl()
        val users = UserLoader(apiFactory, sessionStore)
        // Setting the state directly gives the cooldown a user with an email without any request.
        // The first test then finds that email in the sent body.
        users.state.value = UserState(id = 1, email = "ann@example.com")
        return EmailCooldown(apiFactory, users, sessionStore)
    }

    private suspend fun assertCountingDown(cooldown: EmailCooldown) {
        // Milliseconds left until endTime. A one-minute hold that has just started must leave
        // between 50,000 and 60,000, which allows for the time the send took.
        val left = cooldown.endTime() - System.currentTimeMillis()
        assertTrue("$left ms left", left in 50_000..60_000)
        val code = cooldown.codeFlow().first()
        // The code must read 1:00, or 0: followed by seconds from 00 to 59. For example, about
        // 59.5 s left may show as 1:00 or 0:59, and both match.
        assertTrue("$code", code != null && Regex("1:00|0:[0-5][0-9]").matches(code))
    }

    @Test
    fun aSentLinkHoldsTheNextOneBackForAMinute() = runBlocking {
        val cooldown = cooldown()
        // Before any send, codeFlow's first value is null, meaning no countdown.
        assertNull(cooldown.codeFlow().first())

        cooldown.sendAgain()
        assertEquals(1, bodies.size)
        assertTrue(bodies[0], bodies[0].contains("ann@example.com"))
        assertCountingDown(cooldown)

        // A second send within the minute is held back, so the body count stays at 1.
        cooldown.sendAgain()
        assertEquals(1, bodies.size)

        // reset clears the hold, and codeFlow goes back to null.
        cooldown.reset()
        assertNull(cooldown.codeFlow().first())
    }

    @Test
    fun onlyTheServersTooSoonAnswerStartsTheCountdownAfterAFailure() = runBlocking {
        val cooldown = cooldown()
        // Both answers below use status 429 and differ only in the exception code.
        status = 429
        answer = """{"exception":{"code":12345,"httpStatus":429}}"""
        cooldown.sendAgain()
        // A 429 with this first code leaves no countdown.
        assertNull(cooldown.codeFlow().first())

        answer = """{"exception":{"code":34017,"httpStatus":429}}"""
        cooldown.sendAgain()
        // Both sends reached the server, so the first failure did not hold back the second; only
        // the second answer starts the countdown.
        assertEquals(2, bodies.size)
        assertCountingDown(cooldown)
    }
}
