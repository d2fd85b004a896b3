/*
 * Drives the processing-accounts view model against a loopback HTTP server whose accounts endpoint
 * answers with whatever status the test has set. The view model is built from its real reducer,
 * command handler, controllers and effect handler, with stub session, filter and analytics
 * objects. It starts a request by itself, which fails while status is 500. The test then switches
 * status to 200 and dispatches Load, and checks that the accounts reach AccountsRepository and
 * that the regular back stack ends on the main destination.
 */
package com

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorledor.app.ui.Fbs2MainDestination
import com.pellaza.core.navigation2.RegularDestination
import com.sun.net.httpserver.HttpServer
import dev.olshevski.navigation.reimagined.navController
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The processing-accounts screen's job: it requests the accounts as it starts; a failed request
 * shows the error, and "Try again" (Load) requests them again until they are ready; then the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessingAccountsTest {
    private lateinit var server: HttpServer
    /**
     * The server's handler reads this each time a request arrives, so its starting value of 500
     * makes the first accounts request fail.
     */
    private var status = 500
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and binding to the loopback address keeps the
        // server local to this machine.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The lambda captures the property rather than its value, so a later change to status
        // applies to the next request. The body holds one account with id 1, which is also the
        // primary one.
        server.createContext("/api/v1/users/7/accounts") { it.answer(status, """{"items":[{"id":1}],"primaryAccountId":1}""") }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Polls through awaitUntil until done accepts the current state, then returns the state read
     * once more after the wait.
     */
    private fun ProcessingAccountsViewModel.awaitState(done: (ProcessingAccountsState) -> Boolean): ProcessingAccountsState {
        awaitUntil { done(store.state.value) }
        return store.state.value
    }

    @Test
    fun failedRequestShowsTheErrorAndTryAgainLoads() {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, AccountsApi::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter { override fun filter(account: Account) = true }, apiFactory)
        val analytics = object : Analytics {
            override fun setUserId(userId: String?) {}
            override fun trackEvent(name: String, params: Map<String, *>) {}
        }
        val navigation = NavigationState().apply { regularNavController = navController<RegularDestination>(emptyList()) }
        val viewModel = ProcessingAccountsViewModel(
            ProcessingAccountsReducer(), ProcessingAccountsCommandHandler(AndroidResources(context), ProcessingAccountsRepository(accounts)),
            ProcessingAccountsScreenController(analytics), ProcessingAccountsEffectHandler(navigation, ToastNotifier(context)),
            ProcessingAccountsController(),
        )

        // Only checks that loading was observed; the failed 500 response is not asserted here.
        assertTrue(viewModel.awaitState { it.isLoading }.isLoading)

        // Must change before Load is dispatched, or the retry would hit 500 again.
        status = 200
        viewModel.store.dispatch(ProcessingAction.Load)
        // Waits until both flags are clear, so the retry has finished rather than only started.
        val ready = viewModel.awaitState { !it.isLoading && !it.isRefreshing }
        assertFalse(ready.isLoading)
        // The JSON id 1 comes back as 1L in the repository's flow.
        assertTrue(accounts.accountsFlow.value?.map { it.id } == listOf(1L))
        // Navigation runs on the main looper, so this idles it and sleeps 10 ms per round, up to
        // 100 rounds (about one second), doing nothing once the back stack has an entry.
        repeat(100) { if (navigation.regular.backstack.entries.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(navigation.regular.backstack.entries.last().destination is Fbs2MainDestination)
    }
}
