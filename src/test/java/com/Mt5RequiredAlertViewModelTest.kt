/*
 * Checks a sheet's view model built over an AppContainer whose accounts come from a loopback
 * server. The server names a different primary account on each load. The init event must report
 * one screen_view with the opener's context and emit no effect. The test then forces account
 * reloads until Close arrives, because the view model starts watching for primary changes only
 * once its start command has run in the background. The local waitUntil idles the Robolectric main
 * looper between checks so that queued main-thread work can proceed.
 */
package com

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The MT5-required sheet: its showing is tracked with the opener's context; it closes once the primary account changes. */
@RunWith(RobolectricTestRunner::class)
class Mt5RequiredAlertViewModelTest {
    /**
     * Counted on the server thread, one per accounts request.
     */
    private var loads = 0

    /** Each load names the other account primary (2, 1, 2, ...): a switch of the primary account. */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/v1/users/7/accounts") {
            // Post-increment tests the old count, so load 0 names account 2, load 1 names account
            // 1, and so on.
            it.answer(200, """{"items":[{"id":1},{"id":2}],"primaryAccountId":${if (loads++ % 2 == 0) 2 else 1}}""")
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Returns quietly on timeout and leaves the failure to the caller's assert; idling the main
     * looper runs queued main-thread tasks that a plain sleep would leave waiting.
     */
    private fun waitUntil(millis: Long = 5_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun shownIsTrackedAndAnAccountSwitchClosesTheSheet() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), json, localHosts(server, AccountsApi::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore {
            override fun currentSession() = AuthToken("token", updatedAt = 7)
        }
        val accounts = AccountsRepository(session, object : AccountFilter {
            override fun filter(account: Account) = true
        }, apiFactory)
        val screenViews = mutableListOf<Map<String, *>>()
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) {}
            override fun trackEvent(name: String, params: Map<String, *>) {
                if (name == "screen_view") screenViews += params
            }
        }
        val container = AppContainer(accounts)
        val viewModel = SavedInstrumentsBottomSheetFactory(
            BottomSheetDependencies(), Mt4DialogTracker(analytics), ScreenReducerFactory(container),
            BottomSheetModel(NavigationState()), container, SavedStateHandle(mapOf("is_from_favorites" to false)),
        )
        // Already true at construction, before any event, with is_from_favorites false in the
        // saved state.
        assertTrue(viewModel.store.state.value.showTradeOnMt4)
        val effects = mutableListOf<Mt5RequiredAlertEffect>()
        // The collector starts before the init event, so no effect is missed.
        viewModel.viewModelScope.launch { viewModel.store.effects.collect { effects += it } }

        viewModel.store.dispatch(Mt5RequiredAlertInitEvent("instrument"))
        waitUntil { screenViews.isNotEmpty() }
        // single() also checks that exactly one screen_view was reported.
        assertEquals("instrument", screenViews.single()["context"])
        // Init alone closes nothing.
        assertTrue(effects.isEmpty())

        // The sheet watches for switches from when its Start command is handled (in the background):
        // switch until one is seen.
        val deadline = System.currentTimeMillis() + 5_000
        while (effects.isEmpty() && System.currentTimeMillis() < deadline) {
            // Each forced load flips the primary account; a load that lands before the watch
            // starts passes unseen, hence the loop.
            accounts.loadAccounts(force = true)
            waitUntil(200) { effects.isNotEmpty() }
        }
        // Exactly one Close and no other effect, even after several reloads.
        assertEquals(listOf(Mt5RequiredAlertEffect.Close), effects)
    }
}
