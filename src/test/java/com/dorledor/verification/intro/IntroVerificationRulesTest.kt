/*
 * Builds the intro screen's state the way the app does. VerificationCommandHandler handles Get
 * against a loopback server, and ChooseVerificationRouterHolder reduces the result, starting from
 * NoWarning. The server answers the verification profile path with a body and status the test
 * sets, and its /reject-reason sub-path always with a fixed details text. Each test sets the
 * profile, calls load() and reads the warning and the full verification card from the resulting
 * Data state.
 */
package com.dorledor.verification.intro

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.AndroidResources
import com.AnalyticsTracker
import com.ApiFactory
import com.AppPreferences
import com.VerificationRepository
import com.ChooseVerificationRouterHolder
import com.DepositBonusConfig
import com.PrefsKeyValueStore
import com.RegionProvider
import com.RestApi
import com.SessionStoreImpl
import com.TlsConfig
import com.TradingService
import com.UserApi2
import com.UserLoader
import com.VerificationApi
import com.VerificationCommand
import com.VerificationCommandHandler
import com.VerificationState
import com.answer
import com.localHosts
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The intro screen's cards and notice, loaded from a verification service on this machine: a
 * rejection shows its reason as a critical notice, a verification under review the in-progress
 * notice, and a failed load the cards alone.
 */
@RunWith(RobolectricTestRunner::class)
class IntroVerificationRulesTest {
    private lateinit var server: HttpServer
    /**
     * Profile body and status served on the next load. Each test sets them before calling load().
     */
    private var profile = """{"userId":0,"status":"NONE"}"""
    private var profileStatus = 200

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A context matches any path under its own, so the reject-reason request also lands here
        // and is told apart by how its path ends.
        server.createContext("/api/v1/verification-profile/0") { exchange ->
            if (exchange.requestURI.path.endsWith("/reject-reason")) {
                exchange.answer(200, """{"details":"The photo is blurred"}""")
            } else {
                exchange.answer(profileStatus, profile)
            }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun load(): VerificationState {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val hosts = localHosts(server, VerificationApi::class, TradingService::class, UserApi2::class)
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), GsonConverterFactory.create(), hosts) { emptyList<TlsConfig>() }
        val sessionStore = SessionStoreImpl()
        val resources = AndroidResources(context)
        // Analytics calls are dropped.
        val tracker = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit

            override fun trackEvent(name: String, params: Map<String, *>) = Unit
        }
        val handler = VerificationCommandHandler(
            VerificationRepository(UserLoader(apiFactory, sessionStore), sessionStore, apiFactory),
            resources,
            RestApi(),
            AppPreferences(PrefsKeyValueStore(context.getSharedPreferences("intro_test", 0), Json)),
            tracker,
            DepositBonusConfig({ false }, resources),
            RegionProvider(sessionStore),
        )
        // Blocks until the command has finished, so every request is done before the result is
        // reduced.
        val result = runBlocking { handler.handleCommand(VerificationCommand.Get) }
        // The start state carries no warning, so any notice in the result comes from the loaded
        // profile.
        return ChooseVerificationRouterHolder().reduce(VerificationState.NoWarning, result).state
    }

    @Test
    fun aRejectionShowsItsReasonAsACriticalNotice() {
        // With a REJECTED decision, the reject reason's details become the warning text.
        profile = """{"userId":0,"status":"EXPIRED","decision":"REJECTED"}"""
        val state = load() as VerificationState.Data
        assertEquals("The photo is blurred", state.warningMessage)
        // A rejection notice is critical, not neutral.
        assertFalse(state.isWarningNeutral)
        assertEquals("Full verification", state.fullVerificationCard.title)
    }

    @Test
    fun aVerificationUnderReviewShowsTheInProgressNotice() {
        profile = """{"userId":0,"status":"TRIAL"}"""
        val state = load() as VerificationState.Data
        // TRIAL status gives the neutral in-progress notice, and the card offers to continue.
        assertTrue(state.warningMessage!!.startsWith("Your full verification is in progress"))
        assertTrue(state.isWarningNeutral)
        assertEquals("Continue", state.fullVerificationCard.footerTitle)
    }

    @Test
    fun aFailedLoadShowsTheCardsWithoutNotice() {
        // A 500 on the profile still yields Data: the cards come with no notice, and the card
        // offers to start.
        profileStatus = 500
        val state = load() as VerificationState.Data
        assertNull(state.warningMessage)
        assertEquals("Get verified", state.fullVerificationCard.footerTitle)
    }
}
