/*
 * Runs the start screen's Middleware against a loopback server whose maintenance, domain and
 * version answers each test sets through mutable fields. The resulting model is then reduced with
 * MaintenanceRepository, starting from Loading. Every call to middleware() builds a new
 * ApiFactory, preferences file and Middleware. The clock is fixed at nowSeconds, so maintenance
 * end times are exact offsets from it.
 */
package com

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The start screen's app status check (Middleware) over the service data calls, and what the
 * screen's rules make of its answer: a running maintenance of this app shows the countdown with
 * the domain's site, an unsupported version the update screen, a signed-out user goes to the
 * sign-in; a failed call shows the connection error, and a retry asks again.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceCheckTest {
    private lateinit var server: HttpServer
    /**
     * The server's handlers read these fields on every request, so a test changes an answer by
     * reassigning them before the next check.
     */
    private var maintenance = """{"apps":[]}"""
    private var version = """{"status":"active"}"""
    private var domainStatus = 200
    /**
     * Taken once, and the middleware's clock always returns it, so maintenance ends are written
     * relative to this value.
     */
    private val nowSeconds = System.currentTimeMillis() / 1000

    private val auth = FakeAuthService()

    private val noProvider = object : AuthResolver {
        override fun isEnabled() = false
        override suspend fun resolve(): SocialTokenResult = error("not used")
        override suspend fun fetchAuthData(token: String): SocialLoginResult.SocialAuthData = error("not used")
        override fun reset() = Unit
    }

    @Before
    fun setUp() {
        // Set before the server and middleware are built, because middleware() reads
        // CoreModule.json for its converter and its preferences store.
        CoreModule.json = Json { ignoreUnknownKeys = true }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v2/maintenance") { it.answer(200, maintenance) }
        server.createContext("/api/v2/domain") { it.answer(domainStatus, """{"domain":"example.org"}""") }
        server.createContext("/api/v2/check-version") { it.answer(200, version) }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Gives each middleware a new preferences name: maintenance-test-0, then maintenance-test-1,
     * and so on.
     */
    private var runs = 0

    /** A fresh app each time: no service data cached yet. */
    private fun middleware(): Middleware {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = CoreModule.json.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, DomainApi::class, PublicApi::class)) { emptyList<TlsConfig>() }
        val store = PrefsKeyValueStore(context.getSharedPreferences("maintenance-test-${runs++}", 0), CoreModule.json)
        val domain = DomainController(apiFactory)
        val clock = TimeSource { nowSeconds }
        // Every SocialProvider maps to the same disabled resolver.
        val providers = AuthResolver.Registry(SocialProvider.entries.associateWith { noProvider })
        return Middleware(domain, ServiceManager(domain, store, AppVersionInfo(), clock), clock, AppVersionInfo(), auth, SessionStoreImpl(),
            RemoteConfig(ConfigCache(store), CoreModule.json, store, false), MaintenanceNavigator(SocialAuthClient(providers)),
            AdditionalCheck.None, ScreenTracer())
    }

    private fun screen(model: MaintenanceModel) = MaintenanceRepository().reduce(MaintenanceState.Loading, model)

    @Test
    fun checkAnswersMaintenanceUpdateOrSignIn() = runBlocking {
        // The "pa" entry ends an hour after the clock, and the "tp" entry has an end of -1.
        maintenance = """{"apps":[{"app_name":"pa","maintenanceend":${nowSeconds + 3600}},{"app_name":"tp","maintenanceend":-1}]}"""
        val running = screen(middleware().handleCommand(AppStatusCommand(skipChecks = false, ignoreReauth = false))).state
        // The domain answer, example.org, comes back as an https URL.
        assertEquals("https://example.org", (running as MaintenanceState.Maintenance).url)
        // One hour is 3,600,000 ms, and the range allows up to ten seconds less than that.
        assertTrue(running.duration in 3_590_000..3_600_000)

        // With "pa" ended ten seconds ago and the version unsupported, the check yields the update
        // screen instead.
        maintenance = """{"apps":[{"app_name":"pa","maintenanceend":${nowSeconds - 10}}]}"""
        version = """{"status":"unsupported"}"""
        assertEquals(MaintenanceState.UpdateRequired, screen(middleware().handleCommand(AppStatusCommand(false, false))).state)

        version = """{"status":"active"}"""
        // With no running maintenance and an active version, the check ends in the sign-in effect.
        val signedOut = screen(middleware().handleCommand(AppStatusCommand(false, false)))
        assertEquals(listOf(MaintenanceEffect.OpenAuth), signedOut.effects)
    }

    @Test
    fun failedCallShowsConnectionErrorAndRetryChecksAgain() = runBlocking {
        // A 500 from the domain call alone is enough for the whole check to end in a connection
        // error.
        domainStatus = 500
        val failed = screen(middleware().handleCommand(AppStatusCommand(false, false)))
        assertEquals(MaintenanceState.ConnectionError, failed.state)

        // Reducing Unit from the error state starts over: the state is Loading again, with one
        // fresh check command that has both flags set to false.
        val retry = MaintenanceRepository().reduce(failed.state, Unit)
        assertEquals(MaintenanceState.Loading, retry.state)
        assertEquals(listOf(AppStatusCommand(skipChecks = false, ignoreReauth = false)), retry.commands)
    }
}
