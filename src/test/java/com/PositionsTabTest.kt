/*
 * Starts the whole app under Robolectric with the Positions tab's backends served locally and
 * checks what the tab shows and sends. An HTTP trading server and a gRPC quotes server are started
 * once per class through ClassRules. The quotes server's address reaches the app through a system
 * property set before the tests and cleared after. The tests tap through the UI, push positions
 * and orders through the app's own trades stream provider, and read back the request bodies the
 * server recorded by action. Replies on the stream carry the uuid the app sent, so the app matches
 * each reply to its own request. The last two tests feed events to the tab's reducer
 * (SettingsSource) directly and read the commands it produces.
 */
package com

import androidx.test.core.app.ApplicationProvider
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrderResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_CANCELED
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse.PendingOrderState.PENDING_ORDER_STATE_PLACED
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse.PositionState.STATE_CLOSED
import com.dorledor.data.trading.model.position.TradeDirection
import com.dorledor.positions.closedPosition.ClosedPositionDestination
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import io.grpc.InsecureServerCredentials
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The real Positions tab (OrdersViewModel2, ServiceFactory case 80): in the running app the signed-in user's MT5 account's
 * open position shows on the tab with its current price from the quotes stream and its row opens the position; the closed
 * deals' page; the trading status shared.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class PositionsTabTest {

    /**
     * State here lives for the whole class, so tests that depend on it reset it (closeAll before
     * use, pnlFails in tearDown).
     */
    companion object {
        /**
         * The server's handler threads write these fields and the test thread polls them, which is
         * why they are volatile.
         */
        @Volatile
        private var closeAll = ""

        // The closed deals' profit fails while set.
        @Volatile
        private var pnlFails = false

        // The trading requests the app sent, by action.
        private val bodies = ConcurrentHashMap<String, String>()

        // The signed-out user (0) has user 7's MT5 account 1 here.
        private val server = acceptingTradingServer(bodies, "close-position", "remove-order").apply {
            // Reports order 5 as found, which the order-result lookup test relies on once the
            // stream stays silent.
            createContext("/api/secure/trading/orderx/v1/order-result") {
                it.answer(200, """{"errors":[],"refuses":[],"orders":[{"order":5,"action":"BUY_LIMIT","priceOpen":"1.05","priceSL":"0",
                    |"priceTP":"0","symbol":"EURUSD","timeCreate":"2026-01-02T03:04:05Z","uuid":"u1","volume":"0.1"}]}""".trimMargin())
            }
            // Records the close-all body so the test can check the login, the ids and the uuids
            // sent.
            createContext("/api/secure/trading/orderx/v1/close-positions") {
                closeAll = it.requestBody.readBytes().decodeToString()
                it.answer(200, "{}")
            }
            // Account 1 is an enabled MT5 account and the primary one, which is why the trading
            // requests name login 1.
            createContext("/api/v1/users/0/accounts") {
                it.answer(200, """{"items":[{"id":1,"currency":"USD","name":"std","server":"srv","platform":{"type":"mt5","isEnabled":true}}],"primaryAccountId":1}""")
            }
            createContext("/api/secure/trading/v2/trading/closing-deals") {
                // None closed today: the deal closed 2 days ago.
                val today = DateTime(PeriodFilter.Today.start.millis).value in it.requestBody.readBytes().decodeToString()
                it.answer(200, """{"positions":[${if (today) "" else """{"outDealId":7,"symbol":"EURUSD","type":"CLOSING_DEAL_TYPE_SELL","closeVolume":"0.2",
                    |"profit":"5","swap":"-7","closeTime":"${java.time.Instant.now().minusSeconds(172_800)}"}"""}],"endReached":true}""".trimMargin())
            }
            // The detail of deal 7, opened when a closed row is tapped.
            createContext("/api/secure/trading/v2/trading/closing-deal-by-id") {
                it.answer(200, """{"deal":{"positionId":7,"orderId":8,"symbol":"EURUSD","type":"CLOSING_DEAL_TYPE_SELL","closeVolume":"0.2",
                    |"openPrice":"1.1","closePrice":"1.09","profit":"5","openTime":"2026-01-02T03:04:05Z","closeTime":"2026-01-03T03:04:05Z"}}""".trimMargin())
            }
            createContext("/api/secure/trading/v1/trading/closing-deals-profit-sum") {
                // A 500 while pnlFails is set produces the reload row; otherwise the sum -1234.5
                // is shown as "-$1,234.50".
                if (pnlFails) it.answer(500, "{}") else it.answer(200, """{"profit":"-1234.5","synchronized":true}""")
            }
        }

        @ClassRule
        @JvmField
        val serving = server.servingTheAppInClass()

        /** The quotes stream: each symbol asked for gets one quote (bid 1.1010, ask 1.1012). */
        private val quotes = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create()).addService(
            ServerServiceDefinition.builder("candlestick.MobileService")
                .addMethod(quotesAnswering(ask = "1.1012", bid = "1.1010"))
                .build(),
        ).build()

        @ClassRule
        @JvmField
        val quoting = object : ExternalResource() {
            override fun before() {
                // Port 0 lets the gRPC server take a free port; the app is pointed at it through
                // the property before it starts.
                System.setProperty(HostRules.GRPC_ADDRESS_SETTING, "127.0.0.1:${quotes.start().port}")
            }

            override fun after() {
                // Clears the property before shutting the quotes server down, so no later class
                // reuses an address that is no longer served.
                System.clearProperty(HostRules.GRPC_ADDRESS_SETTING)
                quotes.shutdownNow()
            }
        }
    }

    @After
    fun tearDown() {
        // Resets the failure switch in case a test ended while it was still set, then closes the
        // app between tests.
        pnlFails = false
        StartApp.close()
    }

    /**
     * A 0.10-lot EURUSD buy opened at 1.1 with profit 1.5, which the tab shows as "$1.50".
     */
    private val position = PositionResponse(
        id = 42L, symbol = InstrumentSymbol("EURUSD"), type = TradeDirection.BUY, volume = BigDecimal("0.10"),
        swap = BigDecimal.ZERO, profit = BigDecimal("1.5"), stopLoss = BigDecimal.ZERO, takeProfit = BigDecimal.ZERO,
        price = BigDecimal("1.1"), timeCreate = DateValue(0L),
    )

    @Test
    fun anOpenPositionShowsOnTheTabAndItsRowOpensThePosition() {
        val activity = startMain()
        val component = (activity.application as App).generatedComponent() as AppComponent
        tap("Positions")
        // Emitted only after the tab is open, through the same stream provider the app uses.
        runBlocking { component.tradesStreamProvider.get().emitPositionOpened(position) }
        // The row asks for the position's quotes: its current price (a buy's bid) comes from the quotes stream.
        see("EURUSD", "Buy 0.1", "$1.50", "1.10000 → 1.10100")

        tap("EURUSD")
        // The position screen shows the id 42 of the tapped row.
        see("Position ID", "42", "Close position")
    }

    @Test
    fun aPendingOrderShowsOnTheOrdersPageAndItsCancelIsSentAndTheRowGoesOnceTheStreamReportsItCanceled() {
        val component = (startMain().application as App).generatedComponent() as AppComponent
        val streams = component.tradesStreamProvider.get()
        // The tab follows the account's orders stream: order 5 is placed, then canceled once the removal is sent.
        val order = positionsTabFollowingOrders(component)
        // The placed order must arrive after the tab has subscribed, which
        // positionsTabFollowingOrders has already waited for.
        runBlocking { streams.ordersFlow.emit(PendingOrdersStreamResponse(order, PENDING_ORDER_STATE_PLACED, 0L, "", emptyList(), null)) }
        // The Orders page title carries the count of pending orders, here 1.
        tap("Orders 1")
        // The order shows the stored quote's 1.1012 as its current price and 1.05 as its open
        // price, each with five decimals.
        see("EURUSD", "Buy limit 0.1", "1.10120", "1.05000")

        tap("IconCloseOrder 5")
        tap("Cancel order")
        // The stream reply below reuses the uuid that the app sent with its removal request.
        val uuid = sentUuid("remove-order", "\"order\":5")
        // A CANCELED state under the app's own uuid makes the row go, leaving the empty-list text.
        runBlocking { streams.ordersFlow.emit(PendingOrdersStreamResponse(order, PENDING_ORDER_STATE_CANCELED, 10009L, uuid, emptyList(), null)) }
        see("No pending orders")
    }

    @Test
    fun anOrderTheAppPlacedGoesOnceItsRemovalIsFoundByTheOrderResultLookup() {
        val component = (startMain().application as App).generatedComponent() as AppComponent
        val streams = component.tradesStreamProvider.get()
        // The stream stays silent: after 1 s the removal is looked up (the server's order-result finds order 5).
        component.keyValueStoreProvider.get().setString("orderx_time_interval", "1", true)
        val order = positionsTabFollowingOrders(component)
        // No CANCELED state is ever emitted in this test, so the row can only leave through the
        // order-result lookup.
        runBlocking { streams.emitOrderPlaced(order) }
        tap("Orders 1")
        see("Buy limit 0.1")

        tap("IconCloseOrder 5")
        tap("Cancel order")
        see("No pending orders")
    }

    @Test
    fun anOpenPositionsCloseIsConfirmedSentAndTheRowGoesOnceTheStreamReportsItClosed() {
        val activity = startMain()
        val streams = ((activity.application as App).generatedComponent() as AppComponent).tradesStreamProvider.get()
        tap("Positions")
        runBlocking { streams.emitPositionOpened(position) }
        tap("IconClosePosition 42")
        tap("Close position")

        val uuid = sentUuid("close-position", "\"position\":42")
        runBlocking { streams.positionsFlow.emit(PositionStreamResponse(position, STATE_CLOSED, 10009L, uuid, emptyList(), null)) }
        see("You have no open positions")
    }

    /** Waits for the app's [action] request, checks that it names [expected], and gives its uuid. */
    /** EURUSD's quote known, the Positions tab open and following the orders stream; gives order 5 (a EURUSD buy limit). */
    private fun positionsTabFollowingOrders(component: AppComponent): PendingOrderResponse {
        val eurusd = InstrumentSymbol("EURUSD")
        // Puts EURUSD's quote straight into the quotes provider's map, so the order row has a
        // price as soon as it appears.
        component.quotesStreamProvider.get().quotesBySymbol[eurusd] =
            Quote(eurusd, BigDecimal("1.1012"), BigDecimal("1.1010"), Quote.Percent(BigDecimal.ZERO, Quote.Dynamic.STABLE), 0L, Quote.Dynamic.STABLE, Quote.Dynamic.STABLE, 0L)
        tap("Positions")
        // Lets the UI settle on each poll until the tab subscribes to ordersFlow, so the order
        // emitted afterwards is not missed.
        awaitUntil { StartApp.settle(100); component.tradesStreamProvider.get().ordersFlow.subscriptionCount.value > 0 }
        // Order 5: a 0.10-lot EURUSD buy limit at 1.05.
        return PendingOrderResponse(5L, eurusd, OrderType.BUY_LIMIT, BigDecimal("0.10"), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal("1.05"), DateTime(), DateTime(0L))
    }

    private fun sentUuid(action: String, expected: String): String {
        // The accepting server stores each request body under its action name, here "remove-order"
        // or "close-position".
        awaitUntil { bodies[action] != null }
        val sent = bodies.getValue(action)
        assertTrue(sent, sent.contains(expected))
        // Takes the first uuid in the body; the !! fails the test if the request carried none.
        return Regex("\"uuid\":\"([^\"]+)\"").find(sent)!!.groupValues[1]
    }

    /** Opens the tab with a EURUSD buy (42) and a GBPUSD sell (43) open. */
    private fun openTwoPositions() {
        // Starts the app for each call, so each test using this helper gets a fresh app.
        val component = (startMain().application as App).generatedComponent() as AppComponent
        tap("Positions")
        runBlocking {
            // Position 42 is a buy and 43 a sell, each 0.10 lots at 1.1.
            listOf(42L to "EURUSD", 43L to "GBPUSD").forEach { (id, symbol) ->
                component.tradesStreamProvider.get().emitPositionOpened(
                    PositionResponse(
                        id = id, symbol = InstrumentSymbol(symbol), type = if (id == 42L) TradeDirection.BUY else TradeDirection.SELL,
                        volume = BigDecimal("0.10"), swap = BigDecimal.ZERO, profit = BigDecimal.ZERO, stopLoss = BigDecimal.ZERO,
                        takeProfit = BigDecimal.ZERO, price = BigDecimal("1.1"), timeCreate = DateValue(0L),
                    ),
                )
            }
        }
        // Waits until both rows are shown before the test goes on.
        see("EURUSD", "GBPUSD")
    }

    @Test
    fun closeAllSendsTheOpenPositionsCloseToTheServerAndToastsItsResult() {
        // Cleared because the companion field keeps the previous test's body.
        closeAll = ""
        openTwoPositions()
        tap("Close all")
        // Lets the UI settle on each poll until the close-all request has reached the server.
        awaitUntil { StartApp.settle(100); closeAll.isNotEmpty() }
        // One request must carry both positions' ids and login 1.
        assertTrue(closeAll, listOf("\"login\":1", "\"id\":42", "\"id\":43").all { it in closeAll })

        // The stream reports each close done (10009) under its request's uuid: once both came, one toast.
        val streams = (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).tradesStreamProvider.get()
        // Collects every uuid in the close-all body so that each can be answered on the stream.
        val uuids = Regex("\"uuid\":\"([^\"]+)\"").findAll(closeAll).map { it.groupValues[1] }.toList()
        // Each reported close has profit 2.5, so the two together give the +5.00 in the toast.
        runBlocking { uuids.forEach { streams.positionsFlow.emit(PositionStreamResponse(position.copy(profit = BigDecimal("2.5")), STATE_CLOSED, 10009L, it, emptyList(), null)) } }
        // The toast comes only after every uuid has been answered, so the loop waits for it with
        // the UI settling.
        awaitUntil { StartApp.settle(100); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("EURUSD and GBPUSD positions are closed: +5.00 to your balance", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSymbolFilterShowsOnlyThatSymbolsRows() {
        openTwoPositions()
        // Taps the icon next to the Positions title, where the symbol choices are listed.
        tapIconAfter("Positions")
        // onTop picks the GBPUSD shown on top of the tab rather than the row beneath it.
        tap("GBPUSD", onTop = true)
        awaitUntil { StartApp.settle(100); "EURUSD" !in shown() }
        // Only the GBPUSD row remains after the filter.
        assertEquals(listOf(false, true), listOf("EURUSD", "GBPUSD").map { it in shown() })
    }

    @Test
    fun theClosedPageListsTheAccountsClosedDealsAndTheirProfitForThePeriodChosen() {
        startMain()
        tap("Positions")
        tap("Closed")
        // The deal's day (2 days ago) titles it.
        see("EURUSD", "Sell 0.20", "-$2.00", "Closed 1", "P&L for 30 days: -$1,234.50", DateFormats.dotDateFull.format(java.util.Date(System.currentTimeMillis() - 172_800_000)))

        // Switches the period through the same icon to Today; the server then lists no deals,
        // while the profit sum answers with the same -1234.5 for any period.
        tapIconAfter("Positions")
        tap("Today")
        see("No closed positions", "P&L for today: -$1,234.50")
    }

    @Test
    fun aClosedDealsRowOpensTheDeal() {
        val activity = startMain()
        tap("Positions")
        tap("Closed")
        tap("EURUSD")
        see("Closed position")
        // The screen opened for the tapped row is keyed by deal 7.
        assertEquals(7L, (activity.navigation.controller.backstack.entries.last().destination as ClosedPositionDestination).closedPositionId)
    }

    @Test
    fun aFailedProfitShowsAReloadRowWhoseTapLoadsItAgain() {
        // Set before the app starts, so the first profit load fails.
        pnlFails = true
        startMain()
        tap("Positions")
        tap("Closed")
        see("The data could not be loaded.")
        // Cleared before the tap, so the reload succeeds and the sum is shown.
        pnlFails = false
        tap("Reload")
        see("P&L for 30 days: -$1,234.50")
    }

    @Test
    fun theClosedListsEndAsksOnceForTheNextPageFromTheCursor() {
        val reducer = SettingsSource()
        // The cursor is the last loaded deal (id 7) and its close time, from which the next page
        // is asked.
        val cursor = TabBarUiState.Filter.Options.Option(7L, DateTime(0L))
        val group = TabBarUiState.ResultItem("Today", persistentListOf())
        // A loaded first page with one group and the cursor; the reducer keeps both in its state.
        val loaded = reducer.reduce(TabBarUiState(destination = PositionsTab.CLOSED, isEmpty = false), TabBarEvent.LoadedData(persistentListOf(group), false, cursor, false))

        val next = reducer.reduce(loaded.state, ClosedDealsEndShown)
        // Reaching the list's end yields exactly one command carrying the cursor and the groups
        // loaded so far.
        val command = next.commands.single() as ItemContract.LoadClosingDealsCommand
        assertEquals(cursor to listOf(group), command.cursor to command.groups)
        // A second end-shown event in the resulting state yields no command, so the next page is
        // asked for only once.
        assertTrue(reducer.reduce(next.state, ClosedDealsEndShown).commands.isEmpty())
    }

    /** The instruments' trading status the tab loads is handed to the handlers (the close checks read it). */
    @Test
    fun theInstrumentsTradingStatusGoesToTheHandlers() {
        val status = mapOf(InstrumentSymbol("EURUSD") to MarketStatus.Open())
        // A PriceMap event in the OPEN page yields one InstrumentsUpdate command carrying the same
        // status map.
        val shared = SettingsSource().reduce(TabBarUiState(destination = PositionsTab.OPEN, isEmpty = false), TabBarEvent.PriceMap(LinkedHashMap(status)))
        assertEquals(status, (shared.commands.single() as ItemContract.InstrumentsUpdate).instruments)
    }
}
