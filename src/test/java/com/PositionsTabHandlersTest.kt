package com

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
    private var request = ""
    private val server = tradingServer {
        createContext("/api/secure/trading/v1/trading/closing-deals-profit-sum") {
            request = it.requestBody.readBytes().decodeToString()
            it.answer(200, """{"profit":"-1234.5","synchronized":true}""")
        }
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun theClosedDealsProfitOfTheLast30DaysIsShownInTheAccountsCurrency() = runBlocking {
        val local = LocalTrading(server, "positions-pnl", OrderApi::class)
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), local.prefs, local.accounts)
        val trading = TradingRepository(streams, ConfigReader(RemoteConfig(ConfigCache(local.prefs), local.json, local.prefs, false)), local.apiFactory)
        local.accounts.loadAccounts(force = true)

        val answer = LoadPnlCommandHandler(local.accounts, trading).handleCommand(ItemContract.PnlCommand()) as TabBarEvent.Config

        assertEquals(Triple("-$1,234.50", -1, true), Triple(answer.text, answer.sign, answer.synced))
        val from = java.time.Instant.parse(Regex("\"timeFrom\":\"([^\"]+)\"").find(request)!!.groupValues[1])
        val days = java.time.Duration.between(from, java.time.Instant.now()).toDays()
        assertTrue(request, request.contains("\"login\":1") && request.contains("\"serverType\":\"real\"") && days == 30L)
    }

    @Test
    fun theTabFollowsThePrimaryAccountsLaterChangesMt5OrNot() = runBlocking {
        val local = LocalTrading(server, "positions-account-type", OrderApi::class)
        val seen = CopyOnWriteArrayList<Boolean>()
        val job = launch(Dispatchers.Default) {
            SubscriptionHandler(local.accounts).createFlow(flowOf(ItemContract.Load)).collect { seen += (it as TabBarEvent.Checked).checked }
        }
        delay(1_000)
        local.accounts.loadAccounts(force = true)
        withTimeout(20_000) { while (seen.isEmpty()) delay(10) }
        local.accounts.clearAccounts()
        withTimeout(20_000) { while (seen.size < 2) delay(10) }
        job.cancel()

        assertEquals(listOf(true, false), seen)
    }
}
