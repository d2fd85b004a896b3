/*
 * Holds the highLow builder for gRPC candlestick answers, then tests that run InstrumentReducer's
 * store with one real command handler each. store() starts from an init state for EURUSD and
 * account 7, or another id, and binds to a shared IO scope; each test dispatches the loaded event,
 * sometimes more actions, and polls with awaitUntil until the loaded state shows the handler's
 * result. Handlers are backed by local servers: a gRPC server on a free port for high-low and
 * quotes, a loopback HTTP server for price alerts, and a trading server for margins, each shut
 * down in a finally block where one is used. tearDown cancels the scope and waits for its job to
 * finish.
 */
package com

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import com.InstrumentState.Loaded
import com.sun.net.httpserver.HttpServer
import io.grpc.InsecureServerCredentials
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** A high-low answer: the 5 minutes', hour's and day's low and high, each opened at [open]. */
fun highLow(vararg lowHigh: Pair<String, String>, open: String): MarketDataProto.Candlesticks {
    // Destructures the first three pairs in order as 5 minutes, 60 minutes and day; fewer than
    // three throws. Each series stores high in label, low in group and open in unit.
    val (minute5, minute60, day1) = lowHigh.map { (low, high) ->
        MarketDataProto.Candlesticks.CandlestickSeries().also { it.label = high; it.group = low; it.unit = open }
    }
    // The three series go into min5, min60 and extra, in that order.
    return MarketDataProto.Candlesticks().also { it.min5 = minute5; it.min60 = minute60; it.extra = day1 }
}

/**
 * The instrument screen's written command handlers as its store joins them to InstrumentReducer: the loaded
 * instrument asks its high-low ranges and its live quotes, the chart's price alert switch, and a typed pending
 * price is checked against the market.
 */
@RunWith(RobolectricTestRunner::class)
class InstrumentFeaturesTest {
    /**
     * The Robolectric application context, for preferences and resources.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The store's work ends before the next test (its main task ends on the main looper, which awaitUntil idles). */
    @After
    fun tearDown() {
        val job = scope.coroutineContext.job
        job.cancel()
        awaitUntil { job.isCompleted }
    }

    /**
     * Loaded EURUSD with trading on and a maximum volume of 1; each test dispatches it first.
     */
    private val loaded = eurusdLoaded(isTradingEnabled = true, maxVolume = "1")

    /**
     * Starts each store in the init state for the given account with one command handler, bound to
     * scope.
     */
    private fun store(handler: StoreHandler<TradeAction, OrderAction>, accountId: Long = 7L) = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(
        InstrumentState.StoreStateInit("EURUSD", "", "EURUSD", accountId, null, null, false), InstrumentReducer(), listOf(handler),
    ).also { it.bind(scope) }

    /**
     * Null until the reducer has left the init state.
     */
    private val Store<InstrumentState, *, *, *, *>.loadedState get() = state.value as? Loaded

    /** The first commit's high-low request: its 5 minutes, hour and day answers fill the screen's three ranges in that order. */
    @Test
    fun theLoadedInstrumentShowsTheFiveMinutesHourAndDayRangesOfTheHighLowAnswer() {
        // Symbols of each high-low request the server got.
        val asked = mutableListOf<String>()
        val service = ServerServiceDefinition.builder("candlestick.MobileService")
            .addMethod(QuotesApi.highLowMethod, ServerCalls.asyncUnaryCall { request, answer ->
                asked += request.getSymbol()
                // Three pairs: 5 minutes 1.01 to 1.02, hour 1.03 to 1.04, day 1.05 to 1.06, all
                // opened at 1.015.
                answer.onNext(highLow("1.01" to "1.02", "1.03" to "1.04", "1.05" to "1.06", open = "1.015"))
                answer.onCompleted()
            })
            .build()
        // Port 0 picks a free port, which the channel registry then points the client at.
        val server = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create()).addService(service).build().start()
        val registry = localGrpcChannels(server.port, MobileServiceClient::class)
        try {
            val store = store(SymbolRepository(QuotesApi(QuotesChannel(registry))))

            store.dispatch(loaded)

            // Waits until the ranges are a Success, the result of the high-low answer.
            awaitUntil { store.loadedState?.priceRanges is InstrumentUiState.Success<*> }
            val ranges = (store.loadedState!!.priceRanges as InstrumentUiState.Success<*>).data as Loaded.PriceRanges
            assertEquals(listOf("EURUSD"), asked)
            // The three series land in day, week and month in that order, shown with five
            // decimals: 1.01 becomes 1.01000.
            assertEquals(listOf("1.01000", "1.03000", "1.05000"), listOf(ranges.day, ranges.week, ranges.month).map { it.lowText })
            assertEquals(listOf("1.02000", "1.04000", "1.06000"), listOf(ranges.day, ranges.week, ranges.month).map { it.highText })
            // The open, 1.015, becomes the day range's base price.
            assertEquals(BigDecimal("1.015"), ranges.day.basePrice)
        } finally {
            server.shutdownNow()
            // Channels are shut down along with the server, even if an assertion failed.
            registry.channels.values.forEach { it.shutdownNow() }
        }
    }

    @Test
    fun theSymbolsQuotesFromTheStreamBecomeTheScreensBidAndAsk() {
        val service = ServerServiceDefinition.builder("candlestick.MobileService")
            .addMethod(quotesAnswering(ask = "1.100124", bid = "1.10002"))
            .build()
        val server = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create()).addService(service).build().start()
        val registry = localGrpcChannels(server.port, MobileServiceClient::class)
        val json = Json { ignoreUnknownKeys = true }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("instrument_quotes", 0), json)
        // The quotes store gets a connectivity monitor with an empty callback, a stream gate, and
        // a tracker that does nothing.
        val quotes = QuotesStore(QuotesChannel(registry), ConnectivityMonitor { },
            StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null), MissingIntervalContract.NoOpTracker)
        try {
            val store = store(ChangeTypeProvider(quotes))

            // The loaded instrument subscribes its symbol; each quote sets the bid and ask, shown with its 5 digits.
            store.dispatch(loaded)

            // Waits for a positive ask price, the first quote having arrived.
            awaitUntil { store.loadedState?.askQuote?.price?.signum() == 1 }
            val state = store.loadedState!!
            assertEquals(BigDecimal("1.10002"), state.bidQuote.price)
            // The bid 1.10002 shows as it is; the ask 1.100124 shows as 1.10012 with five digits.
            assertEquals("1.10002" to "1.10012", state.bidQuote.priceText to state.askQuote.priceText)
        } finally {
            server.shutdownNow()
            registry.channels.values.forEach { it.shutdownNow() }
        }
    }

    @Test
    fun thePriceAlertSwitchOfTheChartShowsOnTheLoadedScreen() {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val json = Json { ignoreUnknownKeys = true }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("instrument_features", 0), json)
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(http, PriceAlertApi::class)) { emptyList<TlsConfig>() }
        // The alerts repository gets a loopback API host and a session with a token.
        val alerts = PriceAlertRepository(api, prefs, object : AccountStore { override fun currentSession() = AuthToken("token", updatedAt = 7) })
        val store = store(SettingsQueryHandler(alerts))

        store.dispatch(loaded)

        // The switch is first shown on; setting the repository's flow to false must reach the
        // loaded state.
        awaitUntil { store.loadedState?.displaySettings?.option == true }
        alerts.showPriceAlertOnChart.value = false
        awaitUntil { store.loadedState?.displaySettings?.option == false }
    }

    @Test
    fun aPendingPriceTooNearTheMarketIsRefusedWithItsDistance() {
        val store = store(TradingLimitsMapper(AndroidResources(context)))
        store.dispatch(loaded)
        // Quote for account 7: bid 1.10000, ask 1.10010.
        store.dispatch(OrderAction.QuoteUpdated(7L, Loaded.PriceQuoteValue(BigDecimal("1.10000")),
            Loaded.PriceQuoteValue(BigDecimal("1.10010")), null))

        // Turned on, the pending price starts 100 ticks under the bid: far enough.
        store.dispatch(PendingToggled(true))
        awaitUntil { store.loadedState?.orderForm?.isPending == true }
        // 100 ticks under 1.10000 is 1.09900, a tick of 0.00001.
        assertEquals("1.09900", store.loadedState!!.orderForm.pendingPrice.text)
        // 5 points above the ask is inside the 20 points stop level.
        store.dispatch(PendingPriceChanged(TextFieldValue("1.10015")))
        awaitUntil { store.loadedState!!.orderForm.pendingError.isNotEmpty() }
        assertTrue(store.loadedState!!.orderForm.pendingError, store.loadedState!!.orderForm.pendingError.contains("20 points"))
        // 1.10100 is 90 points above the ask of 1.10010, beyond 20, so the error clears.
        store.dispatch(PendingPriceChanged(TextFieldValue("1.10100")))
        awaitUntil { store.loadedState!!.orderForm.pendingError.isEmpty() }
    }

    @Test
    fun theMarginCheckShowsTheAccountsFreeMarginAndTheVolumesErrors() {
        // A trading server with no extra setup, stopped in finally.
        val server = tradingServer {}
        try {
            val local = LocalTrading(server, "instrument_margin")
            // Accounts are loaded before the store is built, so account 1 is known to the margin
            // mapper.
            runBlocking { local.accounts.loadAccounts(force = true) }
            val store = store(MarginRequirementMapper(AppContainer(local.accounts), AndroidResources(context)), accountId = 1L)
            store.dispatch(loaded)

            // The free margin stream's 50 (the load's form says 1000), then the margins of the volume 0.10: a buy needs 80.
            store.dispatch(PriceValueEvent(BigDecimal("50"), 1L))
            // Waits until the required margin text ends with the streamed free margin, $50.00.
            awaitUntil { store.loadedState?.orderForm?.requiredMargin?.text?.endsWith("$50.00") == true }
            // Margins for account 1: 80 for a buy and 40 for a sell.
            store.dispatch(OrderAction.MarginCalculated(BigDecimal("80"), BigDecimal("40"), 1L))
            awaitUntil { store.loadedState?.orderForm?.sideMargins?.text?.contains("80") == true }
            val form = store.loadedState!!.orderForm
            val required = form.requiredMargin!!
            assertEquals("Required margin: $80.00, free margin: $50.00", required.text)
            // In both texts only the $80.00 amount carries a span style.
            assertEquals(listOf("$80.00"), required.spanStyles.map { required.text.substring(it.start, it.end) })
            assertEquals(listOf("$80.00"), form.sideMargins!!.spanStyles.map { form.sideMargins!!.text.substring(it.start, it.end) })

            // A volume under the instrument's minimum is refused under its field.
            store.dispatch(VolumeInput(TextFieldValue("0.001")))
            // A new margin result follows the small volume, after which the volume error is
            // awaited.
            store.dispatch(OrderAction.MarginCalculated(BigDecimal("1"), BigDecimal("1"), 1L))
            awaitUntil { store.loadedState!!.orderForm.volumeError.isNotEmpty() }
            assertEquals("The minimum volume is 0.01", store.loadedState!!.orderForm.volumeError)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aGuestModeChangeLoadsTheScreenAgainForTheAccount() {
        // Store whose only command handler is GuestModeReload.
        val store = store(GuestModeReload())
        store.dispatch(loaded)
        awaitUntil { store.loadedState != null }

        // Account 7 changes to guest mode.
        store.dispatch(OrderAction.GuestModeChanged(7L, true))

        // The store goes back to the init state, now with isGuest true, so the screen loads again.
        awaitUntil { store.state.value is InstrumentState.StoreStateInit }
        val reloading = store.state.value as InstrumentState.StoreStateInit
        assertEquals(true, reloading.isGuest)
    }
}
