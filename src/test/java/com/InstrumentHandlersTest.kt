/*
 * Runs the instrument screen's store end to end against a loopback HTTP server. Each test builds
 * real repositories over Robolectric's application context and puts one command handler into a
 * Store with InstrumentReducer. It then binds the store to the shared IO scope, dispatches one
 * action and polls with awaitUntil until the state or a collected effect shows the outcome. The
 * server answers the account, instrument and favourites-list reads with fixed bodies. It records
 * each favourite save and open-order body and refuses them with 500, so tests can check both what
 * was sent and how the refusal comes back. The two top-level helpers build the loaded EURUSD state
 * that most tests start from.
 */
package com

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import com.InstrumentState.Loaded
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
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
 * The instrument screen's command handlers (first commit) as its store joins them to InstrumentReducer:
 * the instrument's load, and a tap's command reaching its handler, whose answer the reducer applies.
 */
@RunWith(RobolectricTestRunner::class)
class InstrumentHandlersTest {
    /**
     * Recreated in setUp for every test on a free loopback port, so tests never share a server or
     * a fixed port.
     */
    private lateinit var server: HttpServer
    /**
     * Filled on the server's thread and read on the test thread, hence a concurrent list; tests
     * assert single(), so a second save within one test fails them.
     */
    private val favouriteBodies = CopyOnWriteArrayList<String>()
    /**
     * Same as the favourite bodies, for the open-order endpoint that both market and pending
     * orders reach.
     */
    private val orderBodies = CopyOnWriteArrayList<String>()
    /**
     * SupervisorJob keeps one failing child (the effects collector or the store's work) from
     * cancelling the others; Dispatchers.IO keeps the handlers' blocking network calls off the
     * test thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; a backlog of 0 leaves the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Account 7 is the only account and the primary one, matching the account id 7 the tests
        // use in loadedState and AccountSelected(7L).
        server.createContext("/api/v1/users/7/accounts") { it.answer(200, """{"items":[{"id":7}],"primaryAccountId":7}""") }
        server.createContext("/api/v1/instruments/protobuf") {
            // The single EURUSD entry the load test reads: it expects digits 5 and a form volume
            // text of "0.01" to come out of this entry through the loader.
            it.answer(200, instrumentsAnswer(1L, symbolInfo("EURUSD") { digits = 5; lotsMin = "100"; lotsMax = "1000000"; volumeStep = 100 }))
        }
        // An empty favourites list, so the loaded instrument starts without its star.
        server.createContext("/api/v2/instruments/favorites") { it.answer(200, "{\"symbols\":[]}") }
        server.createContext("/api/secure/trading/orderx/v1/open-order") { exchange ->
            orderBodies += exchange.requestBody.readBytes().decodeToString()
            // Every order is refused with 500 and an empty JSON object; both order tests expect
            // this refusal to surface as a ShowToast with a fixed message.
            exchange.answer(500, "{}")
        }
        server.createContext("/api/v1/instruments/favorites") { exchange ->
            favouriteBodies += exchange.requestBody.readBytes().decodeToString()
            // The favourite save is refused the same way, which the favourite test expects to undo
            // the optimistic star.
            exchange.answer(500, "{}")
        }
        // With no executor set, exchanges run on the server's own thread, not on the test thread.
        server.start()
    }

    @After
    fun tearDown() {
        // The handlers' work ends before the next test (left cancelling, it kept the next app test's store from running); the
        // store's main task ends on the main looper, which awaitUntil idles (a blocking join would hold it: chart's reading).
        val job = scope.coroutineContext.job
        job.cancel()
        awaitUntil { job.isCompleted }
        // stop(0) closes at once without waiting for open exchanges; it comes after the scope's
        // job has completed, so no handler is still waiting on a reply.
        server.stop(0)
    }

    @Test
    fun aFavouriteTheServerRefusesIsTakenBackWithItsMessage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        // A SharedPreferences file named for this test, so values written here don't reach another
        // test's store.
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("instrument_handlers", 0), json)
        // Only AccountsApi and InstrumentsApi are pointed at the loopback server here, and the TLS
        // provider returns no configurations.
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, AccountsApi::class, InstrumentsApi::class)) { emptyList<TlsConfig>() }
        // A fixed session token and a filter that accepts every account, so account 7 from the
        // server is kept.
        val accounts = AccountsRepository(
            object : AccountStore { override fun currentSession() = AuthToken("token", updatedAt = 7) },
            object : AccountFilter { override fun filter(account: Account) = true }, api,
        )
        // Accounts load blocking before the store exists, so account 7 is there when the handler
        // receives its first command.
        runBlocking { accounts.loadAccounts(force = false) }
        val channels = ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() },
            UserAgentProvider { "test" })
        val markets = MarketsRepo(prefs, json, FileStore(context.cacheDir), api, channels, SessionStoreImpl())
        // Starts already loaded, with SetFavoriteCommandHandler as the only handler, so
        // FavoriteClicked's command can reach no other handler.
        val store = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(
            loadedState(), InstrumentReducer(),
            listOf(SetFavoriteCommandHandler(AppContainer(accounts), AndroidResources(context), markets)),
        )
        val effects = CopyOnWriteArrayList<InstrumentEffect>()
        // Effects are gathered from the IO scope into a concurrent list, which the test reads only
        // after awaitUntil has seen the toast.
        scope.launch { store.effects.collect { effects += it } }
        store.bind(scope)

        store.dispatch(FavoriteClicked)

        // The star turns on at once; the refused save turns it off again and says so.
        awaitUntil { effects.any { it is InstrumentEffect.ShowToast } }
        // single() also proves exactly one save was sent for the one click.
        assertTrue(favouriteBodies.single().contains("EURUSD"))
        // Read after the toast, by which time the reducer has applied the refusal and taken the
        // star back.
        assertEquals(false, (store.state.value as Loaded).isFavorite)
        val toast = effects.filterIsInstance<InstrumentEffect.ShowToast>().single()
        // The text comes from Android resources, so only its presence is checked, not its wording.
        assertTrue(toast.message.isNotEmpty())
    }

    @Test
    fun theInstrumentLoadsThroughItsHandler() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("instrument_load", 0), json)
        // More API classes are routed to the loopback server because PrefilledOrderMapper's
        // dependencies call them; paths not registered in setUp get the server's 404.
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, AccountsApi::class, InstrumentsApi::class, UserApi2::class, TradingService::class, VerificationApi::class,
                DepositBonusApi::class, PriceAlertApi::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore { override fun currentSession() = AuthToken("token", updatedAt = 7) }
        val accounts = AccountsRepository(session, object : AccountFilter { override fun filter(account: Account) = true }, api)
        runBlocking { accounts.loadAccounts(force = false) }
        val channels = ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() },
            UserAgentProvider { "test" })
        val markets = MarketsRepo(prefs, json, FileStore(context.cacheDir), api, channels, SessionStoreImpl())
        val permissions = VerificationRepository(UserLoader(api, session), session, api)
        val resources = AndroidResources(context)
        // PrefilledOrderMapper is the handler here; it is the store's only handler, so the Loaded
        // state below can only come from its load.
        val loader = PrefilledOrderMapper(
            accounts, markets, ScreenPresenter(prefs), permissions, SettingsDialogState(prefs, session), PriceAlertRepository(api, prefs, session),
            resources, BonusInteractor(DepositBonusRepository(api, prefs, session), accounts, resources, permissions),
            ConfigReader(RemoteConfig(ConfigCache(prefs), json, prefs, false)),
        )
        // Starts from the init state rather than loadedState, so nothing is Loaded until the
        // handler answers.
        val store = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(
            InstrumentState.StoreStateInit("EURUSD", "Euro vs US Dollar", "EURUSD", 0L, true, null, false), InstrumentReducer(), listOf(loader),
        )
        store.bind(scope)

        // The view model's first event: the account; the reducer asks the instrument's load.
        store.dispatch(OrderAction.AccountSelected(7L))

        // Polls until the reducer has applied the handler's load answer.
        awaitUntil { store.state.value is Loaded }
        val state = store.state.value as Loaded
        // The account comes from the AccountSelected action, and the digits come from the server's
        // EURUSD entry.
        assertEquals(7L, state.accountId)
        assertEquals(5, state.digits)
        assertEquals(Loaded.ItemEvent.TRADE, state.selectedTab)
        // Opened from a sell: the order form sells, at the instrument's smallest volume.
        assertEquals(Loaded.OrderSide.SELL, state.form.side)
        assertEquals("0.01", state.form.volume.text)
    }

    @Test
    fun aBuyTheServerRefusesEndsWithItsMessage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("instrument_order", 0), json)
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, AccountsApi::class, OrderApi::class)) { emptyList<TlsConfig>() }
        val session = object : AccountStore { override fun currentSession() = AuthToken("token", updatedAt = 7) }
        val accounts = AccountsRepository(session, object : AccountFilter { override fun filter(account: Account) = true }, api)
        runBlocking { accounts.loadAccounts(force = false) }
        // Built with a no-op ConnectivityMonitor and TradesChannel(null, null).
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), prefs, accounts)
        val trading = TradingRepository(streams, ConfigReader(RemoteConfig(ConfigCache(prefs), json, prefs, false)), api)
        val opener = OpenPositionCommandHandler(trading, AppContainer(accounts), AndroidResources(context), streams,
            SettingsDialogState(prefs, session), TradingErrorMessages())
        val events = CopyOnWriteArrayList<String>()
        // Records only event names, so the test can check which error event fired.
        val analytics = object : AnalyticsTracker {
            override fun setUserId(userId: String?) = Unit
            override fun trackEvent(name: String, params: Map<String, *>) {
                events += name
            }
        }
        // TrackingReducer wraps InstrumentReducer with InstrumentEventTracker, so the refusal's
        // action also produces an analytics event.
        val store = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(
            loadedState(), TrackingReducer(InstrumentReducer(), InstrumentEventTracker(analytics, ScreenPresenter(prefs))), listOf(opener),
        )
        val effects = CopyOnWriteArrayList<InstrumentEffect>()
        scope.launch { store.effects.collect { effects += it } }
        store.bind(scope)

        // Confirms loadedState's form: the buy side at volume 0.10.
        store.dispatch(ConfirmOrderClicked)

        // The buy is sent at the form's volume; the refusal clears the button's progress and says so.
        awaitUntil { effects.any { it is InstrumentEffect.ShowToast } }
        // single() proves one request; its body carries the symbol and the buy side.
        assertTrue(orderBodies.single().contains("EURUSD"))
        assertTrue(orderBodies.single().contains("BUY"))
        // The order's in-progress flag, set by the confirm, is cleared by the refusal.
        assertEquals(false, (store.state.value as Loaded).form.buyInProgress)
        assertEquals("Couldn't open a new EURUSD position", effects.filterIsInstance<InstrumentEffect.ShowToast>().single().message)
        // The analytics tell a refused position from a refused pending order.
        assertEquals(listOf("createPositionError_viewed"), events.filter { it.endsWith("Error_viewed") })
    }

    @Test
    fun aTakeProfitTooCloseToThePriceIsRefusedUnderItsField() {
        // LocalTrading is built over this test's server with its own preferences name.
        val local = LocalTrading(server, "instrument_levels")
        runBlocking { local.accounts.loadAccounts(force = false) }
        val quotes = QuotesStore(QuotesChannel(local.channels), ConnectivityMonitor { },
            StreamGate(null, RemoteConfig(ConfigCache(local.prefs), local.json, local.prefs, false), null), MissingIntervalContract.NoOpTracker)
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        val check = ValidateCloseAtProfitCommandHandler(AndroidResources(local.context), PnlCalculator(streams, quotes, local.accounts, local.markets),
            AppContainer(local.accounts), ConfigReader(RemoteConfig(ConfigCache(local.prefs), local.json, local.prefs, false)))
        // The quote is put in by running the reducer directly, outside the store, for account 7
        // with bid 1.10000 and ask 1.10010; the store then starts from that quoted state.
        val quoted = InstrumentReducer().reduce(loadedState(), OrderAction.QuoteUpdated(7L, Loaded.PriceQuoteValue(BigDecimal("1.10000")),
            Loaded.PriceQuoteValue(BigDecimal("1.10010")), null)).state
        // ValidateCloseAtProfitCommandHandler is the only handler, so the field error can only
        // come from its check.
        val store = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(quoted, InstrumentReducer(), listOf(check))
        store.bind(scope)

        // A buy's take profit must be the instrument's stop level (20 points) above the bid: 1.10010 is not.
        store.dispatch(TradeOrderAction.ApplyTake(TextFieldValue("1.10010")))

        // With stopsLevel 20 and tickSize 0.00001 from eurusdLoaded, the margin is 0.00020, so
        // from bid 1.10000 the lowest accepted level is 1.10020; 1.10010 is 10 points short. The
        // error lands in the field's state, not in an effect, so the state is polled.
        awaitUntil { (store.state.value as Loaded).form.takeProfit.error.isNotEmpty() }
        // The resource text for a level that is below the allowed minimum.
        assertEquals("The level is too low", (store.state.value as Loaded).form.takeProfit.error)
    }

    @Test
    fun aPendingOrderTheServerRefusesEndsWithItsMessage() {
        // This LocalTrading also routes OrderApi to the loopback server, whose open-order path
        // refuses.
        val local = LocalTrading(server, "instrument_pending", OrderApi::class)
        runBlocking { local.accounts.loadAccounts(force = false) }
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        val trading = TradingRepository(streams, ConfigReader(RemoteConfig(ConfigCache(local.prefs), local.json, local.prefs, false)), local.apiFactory)
        // LoadingErrorHandler is the handler that sends the pending order here.
        val placer = LoadingErrorHandler(trading, AppContainer(local.accounts), AndroidResources(local.context), streams,
            SettingsDialogState(local.prefs, local.session), TradingErrorMessages())
        // The cast is needed because loadedState returns the sealed InstrumentState.
        val loaded = loadedState() as Loaded
        // The quotes are set directly on the copy instead of through QuoteUpdated; with the form's
        // buy side, 1.09000 lies 0.01010 below the ask of 1.10010.
        val pending = loaded.copy(
            bidQuote = Loaded.PriceQuoteValue(BigDecimal("1.10000")), askQuote = Loaded.PriceQuoteValue(BigDecimal("1.10010")),
            form = loaded.form.copy(isPending = true, price = TextFieldValue("1.09000")),
        )
        val store = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(pending, InstrumentReducer(), listOf(placer))
        val effects = CopyOnWriteArrayList<InstrumentEffect>()
        scope.launch { store.effects.collect { effects += it } }
        store.bind(scope)

        store.dispatch(ConfirmOrderClicked)

        // Below the ask: a buy limit, sent at the typed price; the refusal clears the button's progress and says so.
        awaitUntil { effects.any { it is InstrumentEffect.ShowToast } }
        // The body is the assertion's message, so a failure prints what was sent; contains("1.09")
        // matches whatever trailing zeros the body's number carries.
        assertTrue(orderBodies.single(), orderBodies.single().contains("BUY_LIMIT") && orderBodies.single().contains("1.09"))
        assertEquals(false, (store.state.value as Loaded).form.buyInProgress)
        // The pending refusal's wording ("place a new … order") differs from the market one ("open
        // a new … position").
        assertEquals("Couldn't place a new EURUSD order", effects.filterIsInstance<InstrumentEffect.ShowToast>().single().message)
    }
}

/** EURUSD's load answer (5 digits, stops level 20, buy side, volume 0.10 in 0.01 .. [maxVolume]), as the instrument's tests load it. */
fun eurusdLoaded(
    tab: Loaded.ItemEvent = Loaded.ItemEvent.TRADE,
    isTradingEnabled: Boolean = false,
    hasChart: Boolean = false,
    maxVolume: String = "0.11",
) = OrderAction.InstrumentLoaded(
    placement = "list", initialTab = tab, isTradingEnabled = isTradingEnabled, isHighlighted = false,
    hasLeverage = false, symbol = "EURUSD", session = null, digits = 5, marketInfo = null, hasChart = hasChart,
    displaySettings = Loaded.DisplaySettings(), accountStatus = AccountStatus.Active, isChartAiEnabled = false,
    isNewsEnabled = false, details = null,
    orderForm = Loaded.PositionSide(
        side = Loaded.OrderSide.BUY, instrument = InstrumentResponse(digits = 5, stopsLevel = 20),
        tickSize = BigDecimal("0.00001"), volume = TextFieldValue("0.10"), freeMargin = BigDecimal("1000"), volumeDigits = 2,
        minVolume = BigDecimal("0.01"), maxVolume = BigDecimal(maxVolume), volumeStep = BigDecimal("0.01"),
        expiration = ExpirationDateTime(0L, 0, 0, "", ""),
    ),
)

/** EURUSD loaded on the trade tab (account 7, buy side, volume 0.10 in 0.01 .. 0.11): the instrument screen after its load. */
fun loadedState(): InstrumentState = InstrumentReducer().reduce(
    InstrumentState.StoreStateInit("markets", "list", "EURUSD", 7L, null, null, false),
    eurusdLoaded(),
).state
