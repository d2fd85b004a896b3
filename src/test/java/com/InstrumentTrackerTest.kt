/*
 * Builds a Store whose reducer is wrapped in TrackingReducer with InstrumentEventTracker,
 * dispatches one screen action and checks the event name and parameters that reach a recording
 * AnalyticsTracker. The store runs on an IO scope, so each test polls with awaitUntil until its
 * event shows up before asserting. The favourite test also binds SetFavoriteCommandHandler against
 * a loopback server that answers the favourites call, so the completed event follows the server's
 * reply.
 */
package com

import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The instrument screen's analytics: its store's tracker (first-commit InstrumentEventTracker) sees each event with the state it leads to. */
@RunWith(RobolectricTestRunner::class)
class InstrumentTrackerTest {
    private val server = tradingServer { createContext("/api/v1/instruments/favorites") { it.answer(200, "{}") } }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * A thread-safe list is used because trackEvent can be called from the store's worker threads
     * while the test thread reads the list.
     */
    private val events = CopyOnWriteArrayList<Pair<String, Map<String, *>>>()
    private val analytics = object : AnalyticsTracker {
        override fun setUserId(userId: String?) = Unit
        override fun trackEvent(name: String, params: Map<String, *>) {
            events += name to params
        }
    }

    @After
    fun tearDown() {
        // Cancelling the scope stops the stores bound during the test before the server they call
        // is stopped.
        scope.cancel()
        server.stop(0)
    }

    @Test
    fun aSavedFavouriteIsReportedWithItsInstrument() {
        val local = LocalTrading(server, "instrument-tracker")
        runBlocking { local.accounts.loadAccounts(force = false) }
        // As PrefilledOrderViewModel builds it: the reducer with the tracker, and the favourite's handler.
        val store = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(
            loadedState(), TrackingReducer(InstrumentReducer(), InstrumentEventTracker(analytics, ScreenPresenter(local.prefs))),
            listOf(SetFavoriteCommandHandler(AppContainer(local.accounts), AndroidResources(local.context), local.markets)),
        )
        store.bind(scope)

        store.dispatch(FavoriteClicked)

        awaitUntil { events.any { it.first == "favouriteAdd_completed" } }
        // The parameters give the screen as "trade" and carry the loaded instrument's symbol,
        // EURUSD.
        assertEquals(
            mapOf("context" to "instrument", "object" to "favouriteAdd", "action" to "completed", "screen_name" to "trade",
                "instrument" to "EURUSD"),
            events.single { it.first == "favouriteAdd_completed" }.second,
        )
    }

    @Test
    fun aChartTypePickedOnTheChartPanelIsReportedWithItsType() {
        // This store has no command handlers, so only the reducer and its tracker see the
        // dispatch. Its preferences come straight from the app context rather than from
        // LocalTrading.
        val prefs = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("instrument-tracker", 0)
        val store = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(
            loadedState(), TrackingReducer(InstrumentReducer(), InstrumentEventTracker(analytics, ScreenPresenter(PrefsKeyValueStore(prefs, Json)))),
            emptyList(),
        )
        store.bind(scope)

        store.dispatch(ChartPanelAction.StyleUpdateEvent(ChartStyle.Line))

        awaitUntil { events.any { it.first == "changeTypeChart_tapped" } }
        // events.single() also checks that the chart-type pick is the only event tracked. Note
        // that chart_type holds the ChartStyle value itself, not a string.
        assertEquals(
            mapOf("context" to "instrument", "object" to "changeTypeChart", "action" to "tapped", "screen_name" to "type chart",
                "chart_type" to ChartStyle.Line),
            events.single().second,
        )
    }
}
