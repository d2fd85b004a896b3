/*
 * Serves event 5's card, its instruments and its history from a local HTTP server, builds the
 * event info view model on the LocalTrading wiring, and opens the screen. It then waits for the
 * Loaded state and checks the mapped card, the filtered instruments, the history rows, the feed's
 * screen flag and the one analytics event. Finally it looks up both event info destinations in the
 * app's route table.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoBottomSheetDestination
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoRegularDestination
import com.pellaza.pa.markets.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An economic calendar event's info on a local server: the event's card and description, the account's
 * instruments it moves (others left out) and its past releases (better / worse / no actual value).
 */
@RunWith(RobolectricTestRunner::class)
class EventInfoTest {
    /**
     * One context serves the event path and its sub-paths, because the HTTP server routes by path
     * prefix. The handler then switches on the full path, and any other path under the prefix gets
     * 404 with "{}".
     */
    private val server = tradingServer {
        createContext("/api/economic-calendar/v1/events/5") { exchange ->
            when (exchange.requestURI.path) {
                "/api/economic-calendar/v1/events/5" -> exchange.answer(200, """{"event":{"id":5,"eventId":5,"name":"CPI","importance":"high",
                    |"countryCode":"US","unit":"%","time":"2030-01-02T03:04:05Z"},"description":"Consumer prices"}""".trimMargin())
                "/api/economic-calendar/v1/events/5/instruments" -> exchange.answer(200, """{"items":[{"symbol":"EURUSD"},{"symbol":"XAUUSD"}]}""")
                "/api/economic-calendar/v1/events/5/history" -> exchange.answer(200, """{"items":[
                    |{"id":1,"date":"2026-01-01T00:00:00Z","actual":"3.1","forecast":"3.0","prefix":"","suffix":"%","isBetter":true},
                    |{"id":2,"date":"2025-12-01T00:00:00Z","actual":"2.9","forecast":"3.0","prefix":"","suffix":"%","isBetter":false},
                    |{"id":3,"date":"2025-11-01T00:00:00Z","forecast":"3.0","prefix":"","suffix":"%"}]}""".trimMargin())
                else -> exchange.answer(404, "{}")
            }
        }
    }

    /**
     * Stops the server at once, with no delay, after each test.
     */
    @After
    fun tearDown() = server.stop(0)

    @Test
    fun theEventIsShownWithItsInstrumentsAndHistory() = runBlocking {
        // CoreModule.json is a shared setting, so it is set here from the local wiring before any
        // repository is built.
        val local = LocalTrading(server, "event-info", CalendarApi::class)
        val context = local.context
        val json = local.json
        CoreModule.json = json
        val apiFactory = local.apiFactory
        val accounts = local.accounts
        val prefs = local.prefs
        val channels = local.channels
        val markets = local.markets
        // The connectivity monitor's callback does nothing. The repository is handed to the
        // command handler, whose effect on isCalendarEventInfoScreenShown is checked at the end.
        val feed = FeedRepository(prefs, EconomicCalendarStreams(channels, ConnectivityMonitor { }), apiFactory)
        // Accounts must be loaded before currentAccount is read. The instruments must be loaded
        // for that account so the event's symbols can be matched against them.
        accounts.loadAccounts(force = true)
        val account = accounts.currentAccount.provider()
        markets.loadInstrumentsAndFavorites(account.id, account.serverId, account.server)
        // Collects the name of every analytics event the view model sends.
        val tracked = mutableListOf<String>()

        // Both saved-state keys hold 5L, the only event the server answers. Any other id would get
        // 404.
        val viewModel = EventInfoViewModel(
            SavedStateHandle(mapOf("calendar_event_id_key" to 5L, "calendar_event_group_id_key" to 5L)),
            EventInfoRepository(),
            EconomicCalendarEventInfoCommandHandler(markets, accounts, feed, AndroidResources(context), EventInfoSource()),
            CalendarAnalyticsTracker(object : AnalyticsTracker {
                override fun setUserId(userId: String?) {}
                override fun trackEvent(name: String, params: Map<String, *>) {
                    tracked += name
                }
            }),
            EventInfoEffectHandler(NavigationState()),
        )
        viewModel.stateMachine.dispatch(EventInfoScreenOpened)
        // Polls until the state machine leaves its loading states for Loaded.
        awaitUntil { viewModel.stateMachine.state.value is EventInfoState.Loaded }

        val shown = viewModel.stateMachine.state.value as EventInfoState.Loaded
        assertEquals("CPI" to "Consumer prices", shown.event.title to shown.header.title)
        assertEquals(CalendarEvent.ImpactItem.HIGH, shown.event.impact)
        val instruments = shown.instruments.map { it as EventInfoState.Data.RelevantInstrument }
        // The server names EURUSD and XAUUSD, but only EURUSD is listed. Its ticker is shown as
        // "EUR/USD", while the symbol keeps the raw "EURUSD".
        assertEquals(listOf("EUR/USD" to InstrumentSymbol("EURUSD")), instruments.map { it.ticker to it.symbol })
        // Each history row's value is prefix + actual + suffix, with its kind taken from the row.
        // For example, 3.1 with isBetter true gives Colored("3.1%"), and 2.9 with isBetter false
        // gives Html("2.9%"). The row with no actual gives Dash.
        assertEquals(
            listOf(EventInfoState.Data.Value.Colored("3.1%"), EventInfoState.Data.Value.Html("2.9%"), EventInfoState.Data.Value.Dash),
            shown.history.map { it.value },
        )
        // The description is the forecast with the same prefix and suffix, "3.0" + "%", so even
        // the row without an actual has one.
        assertEquals(listOf("3.0%", "3.0%", "3.0%"), shown.history.map { it.description })
        assertTrue(feed.isCalendarEventInfoScreenShown)
        // Exactly one analytics event is expected, so a repeated or extra event fails the test.
        assertEquals(listOf("screen_view"), tracked)
        // The app opens both event info destinations (its route table holds them).
        val routes = (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).routeTable()
        assertTrue(routes.containsKey(EconomicCalendarEventInfoBottomSheetDestination::class.java))
        assertTrue(routes.containsKey(EconomicCalendarEventInfoRegularDestination::class.java))
    }
}
