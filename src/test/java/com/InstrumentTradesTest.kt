/*
 * Builds the instrument screen's Store with InstrumentReducer and the position, order and closing
 * handlers, all wired to a loopback REST server that records each trading request body. The tests
 * then check what reaches the server and what ends up in the state. screen() assembles the
 * streams, repositories and handlers fresh for every test and binds the store to the test scope,
 * with its effects collected. Tests dispatch actions and then poll with awaitUntil on the recorded
 * bodies, the state or the effects, because the store's work runs off the test thread. The candle
 * test adds its own gRPC server for the history call, and tearDown waits for the store's job to
 * complete before stopping the server.
 */
package com

import com.InstrumentState.Loaded
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.TradeDirection
import io.grpc.InsecureServerCredentials
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The instrument screen's own positions and orders, its handlers joined to InstrumentReducer / TradeStateReducer as
 * the store joins them, on a local trading server: the account's positions on the instrument are listed from the
 * trades stream; a position is closed, an order deleted, and an order's / a position's new stop loss sent; the levels'
 * ranges come from the instrument's daily candles.
 */
@RunWith(RobolectricTestRunner::class)
class InstrumentTradesTest {
    /**
     * Request bodies are keyed by action name. The server's threads fill this map and the test
     * thread reads it, hence a concurrent map.
     */
    private val bodies = ConcurrentHashMap<String, String>()
    private val server = acceptingTradingServer(bodies, "close-position", "modify-position", "modify-order", "remove-order")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Every effect the store emits, gathered by the collector that screen() launches.
     */
    private val effects = CopyOnWriteArrayList<InstrumentEffect>()

    /** The store's work ends before the next test starts (a store still cancelling can hold up the next app test's first frame). */
    @After
    fun tearDown() {
        // The store's main task runs on the main looper: cancel, then idle the looper until the work is over.
        val job = scope.coroutineContext[Job]!!
        job.cancel()
        // awaitUntil idles the main looper while it polls, which the cancellation needs in order
        // to finish.
        awaitUntil { job.isCompleted }
        server.stop(0)
    }

    private class Screen(val store: Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>, val streams: TradingStreamHandler)

    /**
     * The loaded instrument shared by all tests: trading enabled, maximum volume 1, and the chart
     * AI and news flags on.
     */
    private val loaded = eurusdLoaded(isTradingEnabled = true, maxVolume = "1").copy(isChartAiEnabled = true, isNewsEnabled = true)

    /** The instrument's store with the trading handlers ([levels]: with the levels' ranges); [loadedFirst]: it starts loaded (else the load is dispatched). */
    private fun screen(loadedFirst: Boolean = true, levels: PriceRangeCalculator? = null): Screen = runBlocking {
        val local = LocalTrading(server, "instrument-trades", OrderApi::class)
        /**
         * This value is stored before any repository or stream is built from these preferences.
         */
        local.prefs.setString("orderx_time_interval", "1", true)
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        val trading = TradingRepository(streams, ConfigReader(RemoteConfig(ConfigCache(local.prefs), local.json, local.prefs, false)), local.apiFactory)
        val quotes = QuotesStore(QuotesChannel(local.channels), ConnectivityMonitor { },
            StreamGate(null, RemoteConfig(ConfigCache(local.prefs), local.json, local.prefs, false), null), MissingIntervalContract.NoOpTracker)
        val pnl = PnlCalculator(streams, quotes, local.accounts, local.markets)
        val container = AppContainer(local.accounts)
        val resources = AndroidResources(local.context)
        local.accounts.loadAccounts(force = true)
        val init = InstrumentState.StoreStateInit("markets", "list", "EURUSD", 1L, null, null, false)
        /**
         * With loadedFirst, the loaded state comes from a separate reducer run and then has
         * isTradeAllowed forced on. Otherwise the store starts from init and the test dispatches
         * the load itself.
         */
        val start = if (loadedFirst) (InstrumentReducer().reduce(init, loaded).state as Loaded).copy(isTradeAllowed = true) else init
        /**
         * listOfNotNull drops the PositionHandler when no [levels] calculator is given, so only
         * the candle test runs it.
         */
        val store = Store<InstrumentState, OrderAction, OrderAction, TradeAction, InstrumentEffect>(
            start, InstrumentReducer(),
            listOfNotNull(
                levels?.let { PositionHandler(it) },
                ListenPositionsHandler(streams, container, resources, pnl),
                EditPositionCommandHandler(EditPositionInteractor(container, resources, TradingErrorMessages(), trading, streams)),
                EditOrderFlowUseCase(EditOrderInteractor(container, resources, trading)),
                ClosePositionHandler(ClosePositionInteractor(container, resources, TradingErrorMessages(), trading, streams)),
                DeleteOrderHandler(PendingOrderRepository(container, resources, trading)),
            ),
        )
        /**
         * The effect collector is launched before bind, so effects are gathered from the moment
         * the store starts.
         */
        scope.launch { store.effects.collect { effects += it } }
        store.bind(scope)
        Screen(store, streams)
    }

    /**
     * The cast fails the test at once if the state is not Loaded, and likewise for the next
     * property if the order state is not Active.
     */
    private val Screen.state get() = store.state.value as Loaded

    private val Screen.active get() = state.orderState as Loaded.PositionOrderState.Active

    /**
     * A buy of 0.10 lots at 1.1 with zero stop loss and take profit. Only the id and the symbol
     * vary between calls.
     */
    private fun position(id: Long, symbol: String) = PositionResponse(
        id = id, symbol = InstrumentSymbol(symbol), type = TradeDirection.BUY, volume = BigDecimal("0.10"), swap = BigDecimal.ZERO,
        profit = BigDecimal("1.5"), stopLoss = BigDecimal.ZERO, takeProfit = BigDecimal.ZERO, price = BigDecimal("1.1"), timeCreate = DateValue(0L),
    )

    /**
     * Every entry has id 42, matching the position that the accepting server's result lookup
     * returns.
     */
    private fun entry(isPosition: Boolean, type: OrderType, stopLoss: BigDecimal? = null) =
        TradingViewOrder(42L, 1.1, "Buy 0.1", isPosition, type, 0L, stopLoss, null, null)

    @Test
    fun theInstrumentListsTheAccountsPositionsOnIt() = runBlocking {
        // The screen starts from init, and the load is dispatched and awaited before any position
        // is emitted.
        val screen = screen(loadedFirst = false)
        screen.store.dispatch(loaded)
        awaitUntil { screen.store.state.value is Loaded }
        screen.streams.emitPositionOpened(position(42L, "EURUSD"))
        screen.streams.emitPositionOpened(position(43L, "GBPUSD"))

        awaitUntil { screen.state.positions.items.isNotEmpty() }
        // Of the two positions, only the EURUSD one is listed, and its volume of 0.10 is shown as
        // "0.1".
        val row = screen.state.positions.items.single()
        assertEquals(42L to false, row.id to row.isPending)
        assertEquals("0.1", row.volume)
    }

    @Test
    fun aClosedPositionGoesToTheServerForTheFormsVolume() {
        val screen = screen()
        // Toggling the position entry and then sending OrderUpdate for the same entry leads to the
        // close request.
        screen.store.dispatch(TradeStateAction.Toggled(entry(true, OrderType.BUY), true, false, false))
        screen.store.dispatch(TradeOrderAction.OrderUpdate(entry(true, OrderType.BUY)))

        // The wait also requires the close dialog to be gone, so the assertions run only after the
        // handler's answer has been reduced.
        awaitUntil { bodies["close-position"] != null && screen.active.closeDialogState == InstrumentDialogState.None }
        val sent = bodies.getValue("close-position")
        // Closing a BUY goes out as a SELL for the position's 0.10.
        assertTrue(sent, sent.contains("\"position\":42") && sent.contains("\"type\":\"SELL\"") && sent.contains("0.10"))
        assertEquals(InstrumentDialogState.None, screen.active.closeDialogState)
    }

    @Test
    fun aDeletedOrderGoesToTheServer() {
        val screen = screen()
        screen.store.dispatch(TradeStateAction.Toggled(entry(false, OrderType.BUY_LIMIT), true, false, false))
        screen.store.dispatch(TradeOrderAction.OrderUpdate(entry(false, OrderType.BUY_LIMIT)))

        awaitUntil { bodies["remove-order"] != null && screen.active.closeDialogState == InstrumentDialogState.None }
        val sent = bodies.getValue("remove-order")
        // The delete body names order 42, the instrument and the pending type BUY_LIMIT.
        assertTrue(sent, sent.contains("\"order\":42") && sent.contains("EURUSD") && sent.contains("BUY_LIMIT"))
    }

    @Test
    fun anOrdersNewStopLossGoesOutAsItsStopLoss() {
        val screen = screen()
        screen.store.dispatch(TradeStateAction.Toggled(entry(false, OrderType.BUY_LIMIT, BigDecimal("1.05")), true, false, false))
        // Amounts2 sent after the toggle triggers the edit, and the entry's stop loss of 1.05 is
        // what goes out as priceSL.
        screen.store.dispatch(TradeStateAction.Amounts2("USD", 1L, BigDecimal.ZERO, 2, BigDecimal.ZERO, true))

        awaitUntil { effects.any { it is InstrumentEffect.ShowMessage } }
        val sent = bodies.getValue("modify-order")
        assertTrue(sent, sent.contains("\"order\":42") && sent.contains("\"priceSL\":\"1.05\"") && sent.contains("1.1"))
        // effects.single() also proves that no other effect was emitted.
        assertEquals(InstrumentEffect.ShowMessage("Changes saved"), effects.single())
    }

    @Test
    fun aPositionsNewStopLossGoesOutAsItsStopLoss() {
        val screen = screen()
        screen.store.dispatch(TradeStateAction.Toggled(entry(true, OrderType.BUY, BigDecimal("1.05")), true, false, false))
        screen.store.dispatch(TradeStateAction.Amounts2("USD", 1L, BigDecimal.ZERO, 2, BigDecimal.ZERO, true))

        // The wait ends once the body has been recorded and the status has reached
        // PartiallyFailed.
        awaitUntil { bodies["modify-position"] != null && screen.active.status is ProtectionStatus.PartiallyFailed }
        val sent = bodies.getValue("modify-position")
        // Besides the stop loss of 1.05, the body carries priceTP as "0".
        assertTrue(sent, sent.contains("\"position\":42") && sent.contains("\"priceSL\":\"1.05\"") && sent.contains("\"priceTP\":\"0\""))
    }

    @Test
    fun theLevelsRangesComeFromTheInstrumentsDailyCandles() {
        val asked = CopyOnWriteArrayList<MarketDataProto.CandlestickRequest>()
        // A gRPC service that records each request and answers the history call with two bars,
        // whose highs are 1.1030 and 1.1010.
        val service = ServerServiceDefinition.builder("candlestick.MobileService")
            .addMethod(QuotesApi.historyMethod, ServerCalls.asyncUnaryCall { request, answer ->
                asked += request
                answer.onNext(MarketDataProto.QuoteHistoryCandlesticks().also { it.bars = listOf(bar(1L, 1.1030), bar(2L, 1.1010)) })
                answer.onCompleted()
            })
            .build()
        // Port 0 picks a free port, and localGrpcChannels points the app's channels at it in
        // plaintext.
        val candles = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create()).addService(service).build().start()
        val registry = localGrpcChannels(candles.port, MobileServiceClient::class)
        try {
            val screen = screen(loadedFirst = false, levels = PriceRangeCalculator(CandleRepository(QuotesApi(QuotesChannel(registry)))))
            screen.store.dispatch(loaded.copy(hasLeverage = true))

            // The ranges keep the pips offered (a failed load would take them away).
            awaitUntil { (screen.store.state.value as? Loaded)?.levels?.isLoading == false }
            // asked.single() checks that exactly one history request went out, and that it was for
            // EURUSD.
            assertEquals("EURUSD", asked.single().symbol)
            assertTrue(screen.state.isPipsAvailable)
        } finally {
            // Shutting down in finally means a failed assertion still frees the server and every
            // channel.
            candles.shutdownNow()
            registry.channels.values.forEach { it.shutdownNow() }
        }
    }

    /**
     * Only the time and the high vary; open, low and close all stay at 1.1.
     */
    private fun bar(time: Long, high: Double) = MarketDataProto.OhlcBar().also {
        it.timestamp = time
        it.open = 1.1
        it.high = high
        it.low = 1.1
        it.close = 1.1
    }
}
