/*
 * Drives the Positions tab's command and flow handlers one at a time against a local HTTP trading
 * server and checks the events they return. Each test builds a LocalTrading on the shared server
 * and loads the accounts. Where a handler needs trading calls, the test wires a
 * TradingStreamHandler into a TradingRepository, and positions reach the handlers by being emitted
 * on that stream handler. The server keeps the last profit-sum or close-all request body in
 * request for the assertions. It refuses single closes and order removals with 500, so the failure
 * messages can be checked. Both servers are stopped after each test.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.TradeDirection
import java.math.BigDecimal
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Positions tab's handlers (OrdersViewModel2's store) on a local trading server. */
@RunWith(RobolectricTestRunner::class)
class PositionsTabHandlersTest {
    /**
     * Holds the body of whichever of the profit-sum or close-positions requests came last; tests
     * read it after their handler returns to check the login, ids and period that were sent.
     */
    private var request = ""
    private val server = tradingServer {
        // The profit -1234.5 is expected to come back formatted as "-$1,234.50" with sign -1, and
        // synchronized true becomes the event's synced flag.
        createContext("/api/secure/trading/v1/trading/closing-deals-profit-sum") {
            request = it.requestBody.readBytes().decodeToString()
            it.answer(200, """{"profit":"-1234.5","synchronized":true}""")
        }
        createContext("/api/secure/trading/orderx/v1/close-positions") {
            request = it.requestBody.readBytes().decodeToString()
            it.answer(200, "{}")
        }
        // Both single-item endpoints answer 500, so CloseOrderCommandHandler and CloseHandler take
        // their refusal paths in the last two tests.
        createContext("/api/secure/trading/orderx/v1/remove-order") { it.answer(500, "{}") }
        createContext("/api/secure/trading/orderx/v1/close-position") { it.answer(500, "{}") }
        createContext("/api/secure/trading/v2/trading/closing-deals") {
            val now = Instant.now()
            // Deals 7, 8 and 5 close now and deal 6 closes three days earlier, which gives the
            // grouping test two different days; trimMargin strips the leading "|" of the
            // continuation line.
            it.answer(200, """{"positions":[${deal(7, "EURUSD", now)},${deal(8, "GBPUSD", now)},${deal(6, "EURUSD", now.minus(3, ChronoUnit.DAYS))},
                |${deal(5, "EURUSD", now)}],"endReached":true}""".trimMargin())
        }
    }
    /**
     * A second server whose EURUSD symbol info has trading mode DISABLED, used only by the
     * trade-status test.
     */
    private val closedMarket = tradingServer(symbolInfo("EURUSD") { digits = 5; tradeMode = "DISABLED" }) {}

    @After
    fun tearDown() {
        // Stopping with delay 0 closes each server at once so the next test can start its own.
        server.stop(0)
        closedMarket.stop(0)
    }

    /**
     * Each deal has profit 5 and swap -7, so the handler's profit-and-swap for a row is 5 + (-7) =
     * -2, shown as "-$2.00".
     */
    private fun deal(id: Long, symbol: String, closed: Instant) =
        """{"outDealId":$id,"symbol":"$symbol","type":"CLOSING_DEAL_TYPE_BUY","closeVolume":"0.1","profit":"5","swap":"-7","closeTime":"$closed"}"""

    /**
     * A 0.10-lot buy with every money field zero; only the id and symbol vary between the tests
     * that emit it.
     */
    private fun position(id: Long, symbol: String) = PositionResponse(
        id = id, symbol = InstrumentSymbol(symbol), type = TradeDirection.BUY, volume = BigDecimal("0.10"), swap = BigDecimal.ZERO,
        profit = BigDecimal.ZERO, stopLoss = BigDecimal.ZERO, takeProfit = BigDecimal.ZERO, price = BigDecimal("1.1"), timeCreate = DateValue(0L),
    )

    /**
     * Builds the repository from the LocalTrading's prefs, json and apiFactory, in the same way
     * the profit test builds it inline.
     */
    private fun LocalTrading.trading(streams: TradingStreamHandler) =
        TradingRepository(streams, ConfigReader(RemoteConfig(ConfigCache(prefs), json, prefs, false)), apiFactory)

    @Test
    fun theClosedDealsProfitOfTheLast30DaysIsShownInTheAccountsCurrency() = runBlocking {
        val local = LocalTrading(server, "positions-pnl", OrderApi::class)
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        val trading = TradingRepository(streams, ConfigReader(RemoteConfig(ConfigCache(local.prefs), local.json, local.prefs, false)), local.apiFactory)
        local.accounts.loadAccounts(force = true)

        // The handler reads the loaded primary account and asks the server for the closed-deals
        // profit sum.
        val answer = LoadPnlCommandHandler(local.accounts, trading).handleCommand(ItemContract.PnlCommand()) as TabBarEvent.Config

        assertEquals(Triple("-$1,234.50", -1, true), Triple(answer.text, answer.sign, answer.synced))
        // Parses timeFrom out of the request body the server recorded; the !! makes the test fail
        // if the field was not sent.
        val from = java.time.Instant.parse(Regex("\"timeFrom\":\"([^\"]+)\"").find(request)!!.groupValues[1])
        // Whole days between timeFrom and now; a period starting 30 days back gives 30.
        val days = java.time.Duration.between(from, java.time.Instant.now()).toDays()
        // Account 1 on the real server type must be named, and the period must span 30 days.
        assertTrue(request, request.contains("\"login\":1") && request.contains("\"serverType\":\"real\"") && days == 30L)
    }

    @Test
    fun theTabFollowsThePrimaryAccountsLaterChangesMt5OrNot() = runBlocking {
        val local = LocalTrading(server, "positions-account-type", OrderApi::class)
        val seen = CopyOnWriteArrayList<Boolean>()
        // Collection runs on Dispatchers.Default, so the polling loops below can run on
        // runBlocking's thread; seen is a CopyOnWriteArrayList because it is written from the
        // collector's thread and read from this one.
        val job = launch(Dispatchers.Default) {
            SubscriptionHandler(local.accounts).createFlow(flowOf(ItemContract.Load)).collect { seen += (it as TabBarEvent.Checked).checked }
        }
        // Gives the collector time to subscribe before the accounts load, so that loading counts
        // as a later change of the primary account.
        delay(1_000)
        local.accounts.loadAccounts(force = true)
        // The loaded primary account is the MT5 one, so the first event is expected to be checked
        // = true.
        withTimeout(20_000) { while (seen.isEmpty()) delay(10) }
        // Clearing the accounts leaves no MT5 primary account, and the second event is expected to
        // be false.
        local.accounts.clearAccounts()
        withTimeout(20_000) { while (seen.size < 2) delay(10) }
        // The flow does not complete by itself, and runBlocking waits for its children, so the
        // collector is cancelled before the assertion.
        job.cancel()

        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun closeAllClosesTheOpenPositionsOfThePickedSymbolsInOneRequest() = runBlocking {
        val local = LocalTrading(server, "positions-close-all", OrderApi::class)
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        local.accounts.loadAccounts(force = true)
        // Opens two positions on the stream; only the EURUSD one (42) matches the picked symbols.
        streams.emitPositionOpened(position(42L, "EURUSD"))
        streams.emitPositionOpened(position(43L, "GBPUSD"))
        // SelectionStore's symbols stand for the picked filter; with only EURUSD picked, the
        // close-all must leave GBPUSD's 43 out.
        val picked = SelectionStore().apply { symbols.value = listOf(InstrumentSymbol("EURUSD")) }

        val answer = DataFetchCommandHandler(local.trading(streams), streams, AndroidResources(local.context), local.accounts,
            ResultDecoder(local.json), picked).handleCommand(ItemContract.CloseAllPositions) as TabBarEvent.IdList

        // The returned id list holds only the EURUSD position.
        assertEquals(listOf(42L), answer.values)
        // The buy closes with a sell (as a single close).
        assertTrue(request, request.contains("\"login\":1") && request.contains("\"id\":42") && !request.contains("\"id\":43") &&
            request.contains("\"type\":\"SELL\""))
    }

    @Test
    fun theClosedDealsPageGroupsTheDealsByDayNewestFirst() = runBlocking {
        val local = LocalTrading(server, "positions-closed-deals", OrderApi::class)
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the framework's clock (DateUtils.isToday) is Robolectric's
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        local.accounts.loadAccounts(force = true)

        // The handler reads the closing-deals page from the server and groups the deals by the day
        // they closed.
        val answer = LoadClosingDealsCommandHandler(AppContainer(local.accounts), local.markets, local.trading(streams), AndroidResources(local.context))
            .handleCommand(ItemContract.LoadClosingDealsCommand()) as TabBarEvent.LoadedData

        // The title of an older group is the date in dotDateFull format; today's group is titled
        // "Today".
        val threeDaysAgo = DateFormats.dotDateFull.format(java.util.Date.from(Instant.now().minus(3, ChronoUnit.DAYS)))
        // Newest day first; within Today the server's order 7 then 5 is kept, and GBPUSD's deal 8
        // is expected in no group.
        assertEquals(listOf("Today" to listOf(7L, 5L), threeDaysAgo to listOf(6L)), answer.results.map { group -> group.title to group.items.map { it.dealId } })
        // The first row is deal 7: profit 5 plus swap -7 gives "-$2.00" with sign -1, and
        // CLOSING_DEAL_TYPE_BUY reads "Buy".
        assertEquals(Triple("-$2.00", -1, "Buy"), answer.results[0].items[0].let { Triple(it.profitAndSwap, it.profitSign, it.closingDealAction) })
    }

    @Test
    fun aTradeOnAnInstrumentWhoseTradingIsOffAnswersTheMarketIsClosed() = runBlocking {
        val local = LocalTrading(closedMarket, "positions-trade-status")
        local.accounts.loadAccounts(force = true)

        // The handler looks up EURUSD's trading mode from the markets, and DISABLED is expected to
        // yield the closed-market label.
        val answer = CheckTradeStatusCommandHandler(local.markets, AndroidResources(local.context), AppContainer(local.accounts),
            SettingsDialogState(local.prefs, local.session)).handleCommand(ItemContract.Command(InstrumentSymbol("EURUSD"), 42L, true))

        assertEquals("The market is closed", (answer as TabBarEvent.Labeled).label)
    }

    @Test
    fun aPositionClosedOnTheServerMakesTheTabLoadAgain() = runBlocking {
        val local = LocalTrading(server, "positions-closings", OrderApi::class)
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        val seen = CopyOnWriteArrayList<TabBarEvent>()
        // Collection runs off runBlocking's thread for the same reason as in the account-type
        // test; seen gathers every event the handler emits.
        val job = launch(Dispatchers.Default) { ScrollStateHandler(AppContainer(local.accounts), streams).createFlow(flowOf(ItemContract.Load)).collect { seen += it } }
        local.accounts.loadAccounts(force = true)
        // Waits until the handler has subscribed to positionsFlow, so the states emitted next
        // arrive after the subscription exists.
        withTimeout(20_000) { while (streams.positionsFlow.subscriptionCount.value == 0) delay(10) }
        // A modification followed by a close: the assertion expects a single Refresh, so the
        // modification alone must not trigger a reload.
        for (state in listOf(PositionStreamResponse.PositionState.STATE_MODIFIED, PositionStreamResponse.PositionState.STATE_CLOSED)) {
            streams.positionsFlow.emit(PositionStreamResponse(position(42L, "EURUSD"), state, 0L, "", emptyList(), null))
        }
        withTimeout(20_000) { while (seen.isEmpty()) delay(10) }
        job.cancel()

        assertEquals(listOf<TabBarEvent>(TabBarEvent.Refresh.instance), seen)
    }

    @Test
    fun aRefusedDeletionNamesTheOrder() = runBlocking {
        val local = LocalTrading(server, "positions-delete-order", OrderApi::class)
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        local.accounts.loadAccounts(force = true)

        val answer = CloseOrderCommandHandler(AppContainer(local.accounts), AndroidResources(local.context), TradingErrorMessages(), local.trading(streams), streams)
            .handleCommand(ItemContract.ItemRequest(42L, "EURUSD", OrderType.BUY_LIMIT, BigDecimal("0.10"))) as TabBarEvent.OrderCloseFailed

        // The order's volume 0.10 appears as "0.1" in the message.
        assertEquals("Couldn't cancel the order EURUSD Buy limit 0.1", answer.message)
    }

    @Test
    fun aRefusedCloseNamesThePosition() = runBlocking {
        val local = LocalTrading(server, "positions-close", OrderApi::class)
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        local.accounts.loadAccounts(force = true)

        val answer = CloseHandler(AppContainer(local.accounts), AndroidResources(local.context), TradingErrorMessages(), local.trading(streams), streams)
            .handleCommand(ItemContract.ClosePosition(42L, "EURUSD", TradeDirection.BUY, BigDecimal("0.10"))) as TabBarEvent.Named

        // The position close message keeps the volume as "0.10", and the event's timestamp field
        // carries the position id 42.
        assertEquals("Couldn't close the EURUSD Buy 0.10 position" to 42L, answer.name to answer.timestamp)
    }
}
