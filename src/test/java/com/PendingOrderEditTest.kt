/*
 * A loopback server stands in for accounts, instruments, favorites and the modify and remove order
 * endpoints, and saves each order request's body under a short name. openEditor wires the view
 * model from real repositories and handlers and puts a quote straight into the quote store. It
 * collects store effects on an IO scope and pushes the order through the trades stream until the
 * state holds it. Each test then dispatches store actions and waits on the state, the saved bodies
 * or the collected effects. The scope and the server are shut after each test.
 */
package com

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrderResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
 * The pending-order editor (PositionOrderViewModel, with its handlers as ServiceFactory case 74 joins them): the order opens from
 * the trades stream priced at its quote; an entry price on the wrong side of the current price is refused under the field; a new
 * entry price goes out as a modify-order request and closes the editor; a confirmed cancel sends the removal
 * and the editor closes when the stream reports the order canceled.
 */
@RunWith(RobolectricTestRunner::class)
class PendingOrderEditTest {
    private lateinit var server: HttpServer
    /**
     * Keyed by endpoint ("modify", "remove"); a missing key means that request never came, and
     * getValue then fails the test.
     */
    private val bodies = mutableMapOf<String, String>()
    /**
     * SupervisorJob keeps a failing collector from cancelling the others; tearDown cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Both order endpoints return this same accepted answer.
     */
    private val accepted = """{"uuid":"u","login":7,"serverType":"demo","status":"accepted","status_code":"ACCEPTED"}"""
    private val eurusd = InstrumentSymbol("EURUSD")
    /**
     * Order 42 is a buy limit at 1.1000, the price the editor must show both as entry price and as
     * editable rate.
     */
    private val order = PendingOrderResponse(42L, eurusd, OrderType.BUY_LIMIT, BigDecimal("0.10"), BigDecimal.ZERO,
        BigDecimal.ZERO, BigDecimal("1.1000"), DateTime(0L), DateTime(0L))

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The 7 in the path matches the session's updatedAt = 7 below; account 7 is the only
        // account and the primary one.
        server.createContext("/api/v1/users/7/accounts") { it.answer(200, """{"items":[{"id":7}],"primaryAccountId":7}""") }
        // digits = 4 makes the editor print four decimals, so 1.1 shows as "1.1000".
        server.createContext("/api/v1/instruments/protobuf") { it.answer(200, instrumentsAnswer(1L, symbolInfo("EURUSD") { digits = 4 })) }
        server.createContext("/api/v2/instruments/favorites") { it.answer(200, "{\"symbols\":[]}") }
        server.createContext("/api/secure/trading/orderx/v1/modify-order") { exchange ->
            bodies["modify"] = exchange.requestBody.readBytes().decodeToString()
            exchange.answer(200, accepted)
        }
        server.createContext("/api/secure/trading/orderx/v1/remove-order") { exchange ->
            bodies["remove"] = exchange.requestBody.readBytes().decodeToString()
            exchange.answer(200, accepted)
        }
        server.start()
    }

    @After
    fun tearDown() {
        // The collectors are cancelled before the server stops.
        scope.cancel()
        server.stop(0)
    }

    /**
     * Holds what the tests need; effects is the same list the IO collector appends to.
     */
    private class Editor(
        val store: Store<TradingOrderEditState, Route, Route, TradingEvent, OrderActionEffect>,
        val viewModel: PositionOrderViewModel,
        val streams: TradingStreamHandler,
        val effects: MutableList<OrderActionEffect>,
    )

    private fun openEditor(): Editor {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("pending_order_edit", 0), json)
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, AccountsApi::class, OrderApi::class, InstrumentsApi::class)) { emptyList<TlsConfig>() }
        val accounts = AccountsRepository(
            object : AccountStore { override fun currentSession() = AuthToken("token", updatedAt = 7) },
            object : AccountFilter { override fun filter(account: Account) = true }, api,
        )
        /**
         * Accounts are loaded before AppContainer and the handlers are built from them.
         */
        runBlocking { accounts.loadAccounts(force = false) }
        val appContainer = AppContainer(accounts)
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), prefs, accounts)
        val trading = TradingRepository(streams, ConfigReader(RemoteConfig(ConfigCache(prefs), json, prefs, false)), api)
        val resources = AndroidResources(context)
        val channels = ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() },
            UserAgentProvider { "test" })
        val markets = MarketsRepo(prefs, json, FileStore(context.cacheDir), api, channels, SessionStoreImpl())
        val quotes = QuotesStore(QuotesChannel(channels), ConnectivityMonitor { },
            StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null), MissingIntervalContract.NoOpTracker)
        /**
         * The seeded quote's first price, 1.1012, is what the editor shows as the buy's current
         * price, and it is the limit in the price error.
         */
        quotes.quotesBySymbol[eurusd] = Quote(eurusd, BigDecimal("1.1012"), BigDecimal("1.1010"),
            Quote.Percent(BigDecimal.ZERO, Quote.Dynamic.STABLE), 0L, Quote.Dynamic.STABLE, Quote.Dynamic.STABLE, 0L)
        val pnl = PnlCalculator(streams, quotes, accounts, markets)
        val config = ConfigReader(RemoteConfig(ConfigCache(prefs), json, prefs, false))
        /**
         * The saved-state arguments name order 42 and its symbol, which must match the order the
         * stream sends.
         */
        val viewModel = PositionOrderViewModel(
            SavedStateHandle(mapOf("key_order_id" to 42L, "key_position_symbol" to eurusd, "key_is_bottom_sheet" to false)),
            OrderActionReducer(),
            OrderScreenAnalytics(object : Analytics {
                override fun setUserId(userId: String?) {}
                override fun trackEvent(name: String, params: Map<String, *>) {}
            }),
            Navigator3(NavigationState(), ToastNotifier(context), resources),
            PendingOrderSymbolResolver(appContainer, streams),
            CloseCommandHandler(PendingOrderRepository(appContainer, resources, trading)),
            EditOrderCommandHandler(EditOrderInteractor(appContainer, resources, trading)),
            PendingOrderInstrumentLoader(markets, appContainer),
            OrderPricesFlowFactory(appContainer, streams, quotes, resources, PriceFormatter),
            ListenOrderCancellingCommandHandler(appContainer, streams),
            ValidateCloseAtLossCommandHandler(resources, pnl, appContainer, config),
            CloseAtLossTracker(resources, pnl, appContainer, config),
            OrderPriceValidator(resources),
            PendingOrderTpSlRangesCommandHandler(PriceRangeCalculator(CandleRepository(QuotesApi(QuotesChannel(channels))))),
        )
        val store = viewModel.store
        /**
         * A copy-on-write list, because the IO collector appends while the test thread reads.
         */
        val effects = CopyOnWriteArrayList<OrderActionEffect>()
        scope.launch { store.effects.collect { effects += it } }
        // The order reaches the editor over the trades stream (here: the app's own placement event).
        awaitUntil {
            // The emit repeats on each poll until the state holds the order, so the test does not
            // depend on when the editor starts listening.
            runBlocking { streams.ordersFlow.emit(PendingOrdersStreamResponse(order,
                PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_PLACED, 0L, "", emptyList(), null)) }
            (store.state.value as? TradingOrderEditState.Data)?.orderResponse != null
        }
        val data = store.state.value as TradingOrderEditState.Data
        /**
         * Both prices come out at four decimals: the order's 1.1 as "1.1000" and the quote's
         * 1.1012 as is.
         */
        assertEquals("1.1000" to "1.1012", data.orderUi.entryPrice to data.orderUi.currentPrice)
        assertEquals("1.1000", data.editableData?.rate?.text)
        return Editor(store, viewModel, streams, effects)
    }

    @Test
    fun aNewEntryPriceIsSentAsTheOrdersModificationAndClosesTheEditor() {
        val editor = openEditor()
        // Reads the state afresh on each call, since every dispatch may replace it.
        val data = { editor.store.state.value as TradingOrderEditState.Data }

        // A buy limit waits below the current price (1.1012): a price above it is refused.
        editor.store.dispatch(StoreAction.PriceChange(androidx.compose.ui.text.input.TextFieldValue("1.2000")))
        // The wait is for a nonempty text, because the error may be null or empty before
        // validation runs.
        awaitUntil { data().inputs?.priceError.orEmpty().isNotEmpty() }
        assertEquals("The price must be below 1.1012", data().inputs?.priceError)
        // 1.0950 is below 1.1012, so the error becomes "" rather than null, which is what the next
        // wait checks.
        editor.store.dispatch(StoreAction.PriceChange(androidx.compose.ui.text.input.TextFieldValue("1.0950")))
        awaitUntil { data().inputs?.priceError == "" }
        editor.store.dispatch(StoreAction.ApplyChangesClick)
        // The list is checked for Close, since other effects, such as the message, arrive too.
        awaitUntil { OrderActionEffect.Close in editor.effects }

        val body = bodies.getValue("modify")
        // The body is also the failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"order\":42") && body.contains("1.0950"))
        // The saved message comes before Close in the effects.
        assertEquals(OrderActionEffect.Message("Changes saved"), editor.effects.first())
    }

    @Test
    fun aConfirmedCancelRemovesTheOrderAndTheEditorClosesOnTheStreamsCancel() {
        val editor = openEditor()

        editor.store.dispatch(StoreAction.CancelOrderClick)
        editor.store.dispatch(StoreAction.CancelOrderConfirm)
        // The cancel is streamed only after the server has the remove body.
        awaitUntil { bodies.containsKey("remove") }
        val canceled = PendingOrdersStreamResponse(order,
            PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_CANCELED, 0L, "", emptyList(), null)
        // The cancel listener subscribes to the stream after the removal is taken: repeat until it hears it.
        awaitUntil {
            runBlocking { editor.streams.ordersFlow.emit(canceled) }
            // Dismissed shows that the stream's cancel reached the editor.
            editor.store.state.value == TradingOrderEditState.Dismissed
        }

        val body = bodies.getValue("remove")
        // The removal names the order, its symbol and its type.
        assertTrue(body, body.contains("\"order\":42") && body.contains("\"symbol\":\"EURUSD\"") && body.contains("BUY_LIMIT"))
        // On the cancel path Close is the only effect: there is no message as on the edit path.
        assertEquals(listOf<OrderActionEffect>(OrderActionEffect.Close), editor.effects)
    }
}
