/*
 * Runs the More screen's state holder, with its full set of effect handlers, against a loopback
 * user endpoint. The endpoint answers with a status the test controls, starting at 500. Effects
 * reach the handlers only through a collector launched on the main dispatcher, which the test
 * cancels at the end. Init fails and shows the error. Retry, after the status switches to 200,
 * loads the header. A documents event pushes the legal-documents screen onto a navigation state
 * rooted at MoreDestination. Analytics events are logged as text for the final checks.
 */
package com

import com.dorledor.more.ui.legalDocuments.LegalDocumentsDestination
import com.dorledor.more.ui.main.MoreDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The More tab as its destination runs it: the profile header loads on start (a failure shows the
 * error and a retry loads past the cache), the screen view is reported, and a row opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    private lateinit var server: HttpServer
    /**
     * Read on the server thread at each user request; switching it to 200 makes the next load
     * succeed.
     */
    private var userAnswer = 500
    /**
     * Each entry is the event name, a space, and then screen_name, else object, else nothing.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The body is the same for every status, so only the code decides success or failure.
        server.createContext("/api/v5/users/") { it.answer(userAnswer, """{"id":1,"email":"ann@example.com","isVerified":true}""") }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun profileLoadsAfterARetryAndARowOpensItsScreen() {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json,
            localHosts(server, UserApi2::class, AccountsApi::class, DepositBonusApi::class, TradingService::class, VerificationApi::class)) {
            emptyList<TlsConfig>()
        }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val context = RuntimeEnvironment.getApplication()
        val users = UserLoader(apiFactory, session)
        val verification = VerificationRepository(users, session, apiFactory)
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        val bonus = BonusInteractor(DepositBonusRepository(apiFactory, PrefsKeyValueStore(context.getSharedPreferences("more-test", 0), Json),
            session), accounts, AndroidResources(context), verification)
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) {
                events += "$name ${params["screen_name"] ?: params["object"] ?: ""}"
            }
        }
        // MoreDestination is the root, so a pushed screen shows up as the last back-stack entry.
        val navigation = NavigationState().apply { regularNavController = navController<RegularDestination>(MoreDestination()) }
        val version = object : AppVersionProvider() {
            override fun getVersionCode() = 1
            override fun getVersionName() = "1.0"
            override fun getFlavor() = "test"
            override fun isDebug() = false
        }
        val more = ExpandedStateHolder(
            ProfileEffectHandler(users, verification, CardVerificationChecker(verification, session, bonus)),
            NavigationEffectHandler(),
            ContentEffectHandler(users),
            AnalyticsEffectHandler(analytics),
            MoreHandler(),
            ScreenViewTracker(analytics, BloomreachTracker2()),
            RootNavigationDispatcher(navigation),
            ModalSheetDispatcher(version, navigation),
        )
        // Runs on the main dispatcher under Robolectric and is cancelled at the end to stop the
        // collector.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { more.store.effects.collect(more.effectHandler::handleEffect) }
        more.store.dispatch(MoreEvent.Init)
        // The first load meets the 500 status and yields Error content.
        awaitUntil { more.store.state.value.content == ScreenContent.Error }
        assertEquals(ScreenContent.Error, more.store.state.value.content)

        userAnswer = 200
        // Retry must ask the server again rather than keep the failed result; the 200 answer now
        // gives Success.
        more.store.dispatch(MoreEvent.Retry)
        awaitUntil { more.store.state.value.content is ScreenContent.Success }
        val header = (more.store.state.value.content as ScreenContent.Success).data
        // The header value is the email from the body, and verified follows its isVerified true.
        assertEquals("ann@example.com", header.value)
        assertTrue(header.verified)

        more.store.dispatch(MoreEvent.OpenDocuments)
        awaitUntil { navigation.navController.backstack.entries.last().destination is LegalDocumentsDestination }
        // Cancelled before the checks so that no further effects run while they read the back
        // stack and events.
        screen.cancel()
        assertTrue(navigation.navController.backstack.entries.last().destination is LegalDocumentsDestination)
        // The screen view is the first event recorded, with "more" as its screen name.
        assertEquals("screen_view more", events.first())
        // The events list is passed as the message, so a failure shows everything that was
        // tracked.
        assertTrue(events.toString(), events.any { it.startsWith("documents_tapped") })
    }
}
