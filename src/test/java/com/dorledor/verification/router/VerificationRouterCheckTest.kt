/*
 * Runs InitVerificationRouterCommandHandler against a loopback server. The server serves the
 * verification profile with a body and status the tests set, plus a card verification endpoint
 * that records each request path and answers with a masked card. check() builds a new handler,
 * repository and user loader per call, optionally presets a verified user, and returns the router
 * action for the given command. The tests map profiles to actions and count card requests to see
 * when the card lookup happens.
 */
package com.dorledor.verification.router

import com.ApiFactory
import com.answer
import com.localHosts
import com.CardRepository
import com.CardVerificationApi
import com.VerificationRepository
import com.InitVerificationRouterCommandHandler
import com.SessionStoreImpl
import com.TlsConfig
import com.TradingService
import com.UserApi2
import com.UserLoader
import com.UserState
import com.VerificationApi
import com.VerificationCommand
import com.VerificationRouterAction
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The router's profile check against a verification service on this machine: which screen each
 * profile leads to, and when the card verification is looked up.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationRouterCheckTest {
    private lateinit var server: HttpServer
    /**
     * Profile body and status served next. The default is an accepted profile with status 200.
     */
    private var profile = """{"userId":0,"status":"ACCEPTED","decision":"ACCEPTED"}"""
    private var profileStatus = 200
    /**
     * Paths of card verification requests. Its size shows how many times the card was looked up
     * across check() calls.
     */
    private val cardRequests = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/verification-profile/0") { exchange ->
            exchange.answer(profileStatus, profile)
        }
        server.createContext("/api/v1/users/0/card-verification") { exchange ->
            cardRequests += exchange.requestURI.path
            exchange.answer(200, """{"card":"4111 **** 1111"}""")
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun check(command: VerificationCommand, verifiedUser: Boolean = false): VerificationRouterAction {
        val hosts = localHosts(server, VerificationApi::class, TradingService::class, CardVerificationApi::class, UserApi2::class)
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), GsonConverterFactory.create(), hosts) { emptyList<TlsConfig>() }
        val sessionStore = SessionStoreImpl()
        val users = UserLoader(apiFactory, sessionStore)
        // Only a user preset as verified reaches the card branch; otherwise the user state stays
        // as UserLoader starts it.
        if (verifiedUser) users.state.value = UserState(id = 7, isVerified = true)
        val handler = InitVerificationRouterCommandHandler(
            VerificationRepository(users, sessionStore, apiFactory),
            users,
            CardRepository(apiFactory, sessionStore),
        )
        // Blocks until the handler returns its action.
        return runBlocking { handler.handleCommand(command) }
    }

    @Test
    fun eachProfileLeadsToItsScreen() {
        profile = """{"userId":0,"status":"NONE"}"""
        assertEquals(VerificationRouterAction.Gone, check(VerificationCommand()))

        profile = """{"userId":0,"status":"EXPIRED","decision":"REJECTED"}"""
        assertEquals(VerificationRouterAction.Rejected, check(VerificationCommand()))

        // Accepted by the review, but the account does not count as verified yet.
        profile = """{"userId":0,"status":"ACCEPTED","decision":"ACCEPTED"}"""
        // The accepted profile alone gives Accepted, because the user state here is not verified.
        assertEquals(VerificationRouterAction.Accepted, check(VerificationCommand()))

        profile = """{"userId":0,"status":"TRIAL"}"""
        assertEquals(VerificationRouterAction.Pending, check(VerificationCommand()))
        // None of the four unverified checks asked for the card.
        assertEquals(emptyList<String>(), cardRequests)
    }

    @Test
    fun aVerifiedUserGoesOnToTheCardOnlyWhenTheRouterChecksIt() {
        // A verified user with a default command gets Card, carrying the card string the server
        // answered.
        assertEquals(VerificationRouterAction.Card("4111 **** 1111"), check(VerificationCommand(), verifiedUser = true))
        assertEquals(1, cardRequests.size)

        // shouldSkipCard or autoTrade send a verified user to Initial without a card request, so
        // the count stays at 1.
        assertEquals(VerificationRouterAction.Initial, check(VerificationCommand(shouldSkipCard = true), verifiedUser = true))
        assertEquals(VerificationRouterAction.Initial, check(VerificationCommand(autoTrade = true), verifiedUser = true))
        assertEquals(1, cardRequests.size)
    }

    @Test
    fun aProfileThatCannotBeLoadedIsUnknown() {
        profileStatus = 500
        // handleCommand returns Unknown for a 500 on the profile instead of throwing.
        assertEquals(VerificationRouterAction.Unknown, check(VerificationCommand()))
    }
}
