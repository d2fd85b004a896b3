/*
 * Tests the instrument screen's INFO tab through InstrumentInfoHandler in a store over a loopback
 * trading server. Each test builds a store from loadedState(), dispatches TabSelected(INFO) and
 * polls the state's info until it is Success or Error. The server reads mutable fields
 * (infoStatus, folders, sessions) on each request, so a test sets them before or between calls. It
 * records the info and calendar query strings so tests can check the parameters sent and count the
 * requests.
 */
package com

import com.InstrumentState.Loaded
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The instrument screen's info tab loader (InstrumentInfoHandler over the first-commit InstrumentInfoHandleCommand) as
 * the screen's store joins it: entering the INFO tab loads the contract's terms, the trading hours and the coming
 * economic events into the state; a failed info call is an error the tab offers to retry, not asked again on return;
 * hours that cross midnight in the device's zone are split over its two days.
 */
@RunWith(RobolectricTestRunner::class)
class InstrumentInfoTest {
    /**
     * Read on every request, so the retry test can switch it from 500 to 200 between two calls.
     */
    private var infoStatus = 200
    /**
     * Interpolated into each by-folders answer; the default stocks folder holds only AAPL, so
     * EURUSD is no stock.
     */
    private var folders = """[{"id":"stocks","name":"Stocks","symbols":["AAPL"]}]"""
    /**
     * Minutes since midnight: 570 is 09:30 and 1440 is 24:00, which the first test expects as
     * "09:30-24:00" on Monday.
     */
    private var sessions = """[{"day":"MONDAY","ranges":[{"fromMinutes":570,"toMinutes":1440}]}]"""
    private val infoQueries = CopyOnWriteArrayList<String>()
    private val newsQueries = CopyOnWriteArrayList<String>()
    /**
     * Field initialisers run for each test instance, so every test gets its own server, trading
     * set-up and scope.
     */
    private val server = tradingServer {
        createContext("/api/v1/instruments/by-folders") {
            it.answer(200, """{"folders":$folders,"updatedAt":1}""")
        }
        createContext("/api/v1/instruments/info") { exchange ->
            infoQueries += exchange.requestURI.query
            // Only the status follows infoStatus; the body is the same either way, and trimMargin
            // strips the "|" margins.
            exchange.answer(infoStatus, """{"description":"Euro vs US Dollar","executionType":"MARKET","contractSize":100000,
                |"marginCurrency":"EUR","swapType":"POINTS","tripleSwapDay":"WEDNESDAY","swapLong":"-7.5","swapShort":"2.1",
                |"sessions":$sessions}""".trimMargin())
        }
        createContext("/api/economic-calendar/v1/events") { exchange ->
            newsQueries += exchange.requestURI.query
            // Two events, CPI of high importance and PMI of low importance, so the test can see
            // which ones the short list keeps.
            exchange.answer(200, """{"updatedAt":"u1","events":[
                |{"id":5,"eventId":50,"name":"CPI","importance":"high","countryCode":"US","time":"2030-01-02T03:04:05Z"},
                |{"id":6,"eventId":60,"name":"PMI","importance":"low","countryCode":"US","time":"2030-01-03T03:04:05Z"}]}""".trimMargin())
        }
    }
    /**
     * Besides the trading APIs, CalendarApi is routed here for the economic events call.
     */
    private val trading = LocalTrading(server, "instrument_info", CalendarApi::class)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        val job = scope.coroutineContext.job
        job.cancel()
        awaitUntil { job.isCompleted }
        // Channels are shut down only after the scope's job has completed.
        trading.channels.channels.values.forEach { it.shutdownNow() }
        server.stop(0)
    }

    /**
     * Loads accounts blocking, wires the handler, and binds the store before returning, so a test
     * can dispatch at once; the default toggles turn the economic calendar on.
     */
    private fun store(toggles: FeatureToggles = featureToggles(economicCalendar = true)): Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect> {
        runBlocking { trading.accounts.loadAccounts(force = false) }
        val resources = AndroidResources(trading.context)
        val feed = FeedRepository(trading.prefs, EconomicCalendarStreams(trading.channels, ConnectivityMonitor { }), trading.apiFactory)
        val handler = InstrumentInfoHandler(trading.markets, AppContainer(trading.accounts), feed, resources, toggles,
            DayNameMapper(resources), TradingHoursConverter())
        return Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(loadedState(), InstrumentReducer(), listOf(handler))
            .also { it.bind(scope) }
    }

    /**
     * Casts to Loaded, so it throws if the state is not yet loaded.
     */
    private val Store<InstrumentState, *, *, *, *>.info get() = (state.value as Loaded).info

    @Test
    fun enteringTheInfoTabLoadsTheTermsHoursAndEvents() {
        val store = store()

        store.dispatch(TabSelected(Loaded.ItemEvent.INFO))

        awaitUntil { store.info is InstrumentUiState.Success }
        val info = (store.info as InstrumentUiState.Success).data as InstrumentScreen.Section.Info
        // One info call for the tab, carrying serverId 0 and the symbol.
        assertEquals("serverId=0&symbol=EURUSD", infoQueries.single())
        // Each raw value is formatted for display: contract size 100000 becomes "100,000", MARKET
        // becomes "Market", POINTS becomes "In points".
        assertEquals(listOf("100,000", "Market", "In points", "Wednesday"), listOf(info.contractSize, info.executionType, info.swapType, info.tripleSwapDay))
        assertEquals(mapOf("Monday" to listOf("09:30-24:00")), info.sessions)
        // EURUSD is no stock: the week's events that move it come, the high-impact one listed first.
        assertTrue(newsQueries.single().contains("symbol=EURUSD"))
        val events = info.events as InstrumentScreen.Section.Events.Loaded
        // more holds both events in order; the short list keeps only the high-impact CPI.
        assertEquals(listOf("CPI", "PMI"), events.more.map { it.title })
        assertEquals(listOf("CPI"), events.events.map { it.title })
    }

    @Test
    fun aCatalogueWithoutAStocksFolderStillLoadsTheInfoTab() {
        // The account's server lists no stocks folder: EURUSD is no stock, its terms and events come.
        folders = """[{"id":"currencies","name":"Currencies","symbols":["EURUSD"]}]"""
        val store = store()

        store.dispatch(TabSelected(Loaded.ItemEvent.INFO))

        awaitUntil { store.info is InstrumentUiState.Success }
        val info = (store.info as InstrumentUiState.Success).data as InstrumentScreen.Section.Info
        assertEquals("100,000", info.contractSize)
        assertTrue(newsQueries.single().contains("symbol=EURUSD"))
        assertTrue(info.events is InstrumentScreen.Section.Events.Loaded)
    }

    @Test
    fun aFailedInfoCallIsAnErrorToRetry() {
        // Set before the tab opens, so the first info call fails.
        infoStatus = 500
        val store = store()

        store.dispatch(TabSelected(Loaded.ItemEvent.INFO))

        awaitUntil { store.info is InstrumentUiState.Error }
        assertTrue((store.info as InstrumentUiState.Error).isPermanent)
        // Entering the tab again keeps the failure; the retry asks again.
        store.dispatch(TabSelected(Loaded.ItemEvent.TRADE))
        store.dispatch(TabSelected(Loaded.ItemEvent.INFO))
        // Checked right after dispatch with no wait; the final count of 2 shows the return to the
        // tab made no call of its own.
        assertTrue((store.info as InstrumentUiState.Error).isPermanent)
        infoStatus = 200
        store.dispatch(InfoRetryClicked)
        awaitUntil { store.info is InstrumentUiState.Success }
        // The first, failed call plus the retry.
        assertEquals(2, infoQueries.size)
    }

    @Test
    fun serverHoursCrossingMidnightHereAreSplitOverTwoDays() {
        // Monday 00:30-05:00 server time (Helsinki) is Sunday 23:30 - Monday 04:00 in Berlin, whatever the season.
        sessions = """[{"day":"MONDAY","ranges":[{"fromMinutes":30,"toMinutes":300}]}]"""
        val zone = TimeZone.getDefault()
        // Both the default zone and DateFormats.hourMinute's zone are changed, and the finally
        // block restores both so later tests see the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        DateFormats.hourMinute.timeZone = TimeZone.getDefault()
        try {
            val store = store(featureToggles(localSessions = true))

            store.dispatch(TabSelected(Loaded.ItemEvent.INFO))

            awaitUntil { store.info is InstrumentUiState.Success }
            val info = (store.info as InstrumentUiState.Success).data as InstrumentScreen.Section.Info
            // The converted range 23:30-04:00 is split at midnight: the Sunday part ends at 23:59
            // and the Monday part starts at 00:00.
            assertEquals(listOf("23:30-23:59"), info.localSessions["Sunday"])
            assertEquals(listOf("00:00-04:00"), info.localSessions["Monday"])
            // These toggles enable local sessions without economicCalendar = true, unlike
            // store()'s default, and the events come out Hidden.
            assertEquals(InstrumentScreen.Section.Events.Hidden, info.events)
        } finally {
            TimeZone.setDefault(zone)
            DateFormats.hourMinute.timeZone = zone
        }
    }
}
