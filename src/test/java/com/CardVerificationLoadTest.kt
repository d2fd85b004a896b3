/*
 * Drives the card verification store end to end against a loopback HTTP server that stands in for
 * the service, with each test setting the answer's status and body. open() builds ApiFactory,
 * CardRepository and the effect handler into a Store that starts in Loading. It then collects the
 * store's effects, dispatches Started(null) and pumps the Robolectric main looper until the state
 * leaves Loading or an effect arrives. Each test checks the final state and the effects collected.
 */
package com

import android.os.Looper
import com.dorledor.cardVerification.main.mvu.Action
import com.dorledor.cardVerification.main.mvu.CardVerificationAction
import com.dorledor.cardVerification.main.mvu.CardVerificationReducer
import com.dorledor.cardVerification.main.mvu.CardVerificationState
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The card verification screen opened without a card: the store loads the card waiting for
 * verification from the card verification service (on this machine) and shows it, leaves the
 * screen when there is none, and shows the error state when the service fails.
 */
@RunWith(RobolectricTestRunner::class)
class CardVerificationLoadTest {
    /**
     * Bound to the loopback address on a port the system picks (port 0), so tests never clash over
     * a fixed port; localHosts points the API at it.
     */
    private lateinit var server: HttpServer
    /**
     * The handler reads body and status when it answers, so a test must change them before calling
     * open().
     */
    private var body = """{"card":"4111 **** 1111"}"""
    private var status = 200

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/users/0/card-verification") { exchange ->
            exchange.answer(status, body)
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun open(): Pair<CardVerificationState, List<Action>> {
        val hosts = localHosts(server, CardVerificationApi::class)
        val apiFactory = ApiFactory(emptySet<Any>(), emptyList<Any>(), GsonConverterFactory.create(), hosts) { emptyList<TlsConfig>() }
        val handler = CardVerificationEffectHandler(CardRepository(apiFactory, SessionStoreImpl()))
        @Suppress("UNCHECKED_CAST")
        val store = Store<CardVerificationState, CardVerificationAction, CardVerificationAction, Any, Action>(
            CardVerificationState.Loading,
            CardVerificationReducer() as Reducer<CardVerificationState, CardVerificationAction, Any, Action>,
            listOf(handler),
        )
        // Main.immediate runs the store's work on the Robolectric main thread, which is why the
        // wait loop below has to idle the main looper.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val effects = mutableListOf<Action>()
        // The collector starts before the dispatch, so an effect sent right after the load is
        // still caught.
        scope.launch { store.effects.collect { effects += it } }
        store.launch(scope)
        store.dispatch(CardVerificationAction.Started(null))
        runBlocking {
            withTimeout(10_000) {
                // Stops at whichever comes first: a state other than Loading, or any effect. For a
                // null card the state stays Loading and only CloseScreen ends the wait; if neither
                // happens, the 10 s timeout fails the test.
                while (store.state.value == CardVerificationState.Loading && effects.isEmpty()) {
                    shadowOf(Looper.getMainLooper()).idle()
                    delay(10)
                }
            }
        }
        // Cancelling the scope ends the effect collector and the store's jobs, so nothing outlives
        // the test.
        scope.cancel()
        return store.state.value to effects
    }

    @Test
    fun cardWaitingForVerificationIsShown() {
        val (state, effects) = open()
        assertEquals(CardVerificationState.Data("4111 **** 1111", emptyList(), ButtonStatus.Disabled), state)
        assertEquals(emptyList<Action>(), effects)
    }

    @Test
    fun noCardToVerifyClosesTheScreen() {
        body = """{"card":null}"""
        val (state, effects) = open()
        // With no card the state stays Loading, and the screen is left through the CloseScreen
        // effect instead.
        assertEquals(CardVerificationState.Loading, state)
        assertEquals(listOf<Action>(Action.CloseScreen), effects)
    }

    @Test
    fun failedLookupShowsTheError() {
        status = 500
        body = "{}"
        val (state, _) = open()
        assertEquals(CardVerificationState.Error, state)
    }
}
