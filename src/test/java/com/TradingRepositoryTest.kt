/*
 * Checks TradingRepository against a loopback server with three orderx endpoints. Open-order
 * records its body and accepts uuid u1, position-result records its body and returns position 42
 * for u1, and order-result returns a refusal for u2. repository() builds the repository on a
 * prefs-backed store with orderx_time_interval set to "1". That same store is shared by the stream
 * handler and the remote config reader, and the accounts and order APIs are pointed at the same
 * server. One test places a market order and reads its position back. The others wait on pending
 * orders, first with a refusal and then with a lookup that keeps failing.
 */
package com

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
 * A market order goes to the trading API and its request id comes back; when the stream says
 * nothing within the configured interval, the position's result is read back over HTTP.
 */
@RunWith(RobolectricTestRunner::class)
class TradingRepositoryTest {
    private lateinit var server: HttpServer
    /**
     * Keyed "open" and "result"; the handlers fill it on the server thread, and the test reads it
     * only after the calls that send those requests have returned.
     */
    private val bodies = mutableMapOf<String, String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/secure/trading/orderx/v1/open-order") { exchange ->
            bodies["open"] = exchange.requestBody.readBytes().decodeToString()
            exchange.answer(200, """{"uuid":"u1","login":7,"serverType":"demo","status":"accepted","status_code":"ACCEPTED"}""")
        }
        server.createContext("/api/secure/trading/orderx/v1/position-result") { exchange ->
            bodies["result"] = exchange.requestBody.readBytes().decodeToString()
            // trimMargin strips the leading "|" of the continuation lines, so the body is one JSON
            // object spread over several lines.
            exchange.answer(200, """{"errors":[],"refuses":[],"positions":[{"position":42,"action":"SELL","priceOpen":"1.1",
                |"priceSL":"0","priceTP":"1.0","profit":"0","storage":"0","symbol":"EURUSD","timeCreate":"2026-01-02T03:04:05Z",
                |"uuid":"u1","volume":"0.1"}]}""".trimMargin())
        }
        server.createContext("/api/secure/trading/orderx/v1/order-result") { exchange ->
            exchange.answer(200, """{"errors":[],"orders":[],"refuses":[{"uuid":"u2","resultRetcode":10019,"symbol":"EURUSD","volume":"0.5"}]}""")
        }
        server.start()
    }

    private fun repository(): TradingRepository {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        // Mode 0 is MODE_PRIVATE; the same store later backs the stream handler, the config cache
        // and the remote config.
        val store = PrefsKeyValueStore(context.getSharedPreferences("trading_repo_test", 0), json)
        // This is the interval the repository reads through ConfigReader before it falls back to
        // the HTTP lookup.
        store.setString("orderx_time_interval", "1", true)
        // The accounts repository gets a fixed session and a filter that accepts every account.
        val accounts = AccountsRepository(
            object : AccountStore { override fun currentSession() = AuthToken("token") },
            object : AccountFilter { override fun filter(account: Account) = true },
            ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
                localHosts(server, AccountsApi::class)) { emptyList<TlsConfig>() },
        )
        val streams = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), store, accounts)
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, OrderApi::class)) { emptyList<TlsConfig>() }
        return TradingRepository(streams, ConfigReader(RemoteConfig(ConfigCache(store), json, store, false)), api)
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun marketOrderIsSentAndItsPositionReadBackWhenTheStreamIsSilent() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val repository = repository()

        // The open-order endpoint answers with uuid u1, matching the uuid passed here.
        val sent = repository.placeMarketOrder(7L, true, "u1", "EURUSD", isSell = true, volume = BigDecimal("0.1"),
            priceStopLoss = null, priceTakeProfit = BigDecimal("1.0"), xTime = "x", interval = "1")

        // The cast throws if the call returned anything other than success.
        assertEquals("u1", (sent as FetchResult.FetchSuccess).value.uuid)
        val request = json.parseToJsonElement(bodies.getValue("open")).jsonObject
        assertEquals("demo", request.getValue("serverType").jsonPrimitive.content)
        // isSell = true is sent as type SELL, and priceTP keeps the BigDecimal's text "1.0"
        // unchanged.
        assertEquals("SELL", request.getValue("type").jsonPrimitive.content)
        assertEquals("1.0", request.getValue("priceTP").jsonPrimitive.content)
        // After sending, the repository tracks the order under its uuid as a market order being
        // placed.
        assertTrue(repository.requestStates["u1"] is PositionAction.PlacingMarketOrder)

        val found = mutableListOf<Long>()
        // The callback collects each found position id; the result comes from the position-result
        // lookup served above.
        val result = repository.observePositions(CompletableDeferred(), { found += it.id }, 7L, true, 0L, "u1", 0)

        assertEquals(listOf(42L), found)
        assertEquals(StreamResult(true, "STATE_OPENED", StreamResult.Source.STREAM, 42L), result)
        // Proves the read-back asked about the uuid of the order just placed.
        assertTrue(bodies.getValue("result").contains("\"uuid\":\"u1\""))
    }

    @Test
    fun refusedOrderReachesTheOrdersStreamAndFailsTheWait() = runBlocking {
        val repository = repository()
        // UNDISPATCHED starts the collection at once, so it is already waiting on ordersFlow
        // before observePendingOrders publishes the refusal.
        val streamed = async(start = CoroutineStart.UNDISPATCHED) { repository.tradingStreams.ordersFlow.first() }

        val result = repository.observePendingOrders(CompletableDeferred(), { }, 7L, false, 0L, "u2", 0)

        assertEquals(false, result.success)
        val refusal = streamed.await()
        // The uuid, result code and volume match the refuses entry in the order-result response.
        assertEquals("u2" to 10019L, refusal.uuid to refusal.resultCode)
        assertEquals(BigDecimal("0.5"), refusal.order?.volume)
    }

    @Test
    fun orderResultLookupThatKeepsFailingEndsTheWaitAsAFailure() = runBlocking {
        // Replaces the refusal handler with one that always answers 500, so every lookup fails.
        server.removeContext("/api/secure/trading/orderx/v1/order-result")
        server.createContext("/api/secure/trading/orderx/v1/order-result") { it.answer(500, "{}") }

        // The 20-second timeout bounds the wait, so the failure has to come from the repository
        // giving up rather than the test hanging.
        val result = withTimeout(20_000) { repository().observePendingOrders(CompletableDeferred(), { }, 7L, false, 0L, "u3", 0) }

        assertEquals(false, result.success)
    }
}
