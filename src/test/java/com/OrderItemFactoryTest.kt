/*
 * Builds an order-row factory from real repositories, puts one quote straight into the quote
 * store, and runs emitPendingOrders inside a flow builder. The test collects the first list that
 * flow emits and checks the single row: its id, type name, formatted current and pending prices,
 * and take-profit and stop-loss flags. The price and the instrument both come from local values,
 * so the row's numbers can be traced by hand. The loopback server only supplies host addresses for
 * the channels and the APIs.
 */
package com

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.order.OrderType
import com.dorledor.data.trading.model.order.PendingOrderResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** A pending order of the trades stream becomes a list row priced at its instrument's quote (a buy at the ask). */
@RunWith(RobolectricTestRunner::class)
class OrderItemFactoryTest {

    @Test
    fun pendingOrderRowIsPricedAtTheQuote() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val json = Json { ignoreUnknownKeys = true }
        // Port 0 lets the system pick a free port on the loopback address; localHosts(server, ...)
        // then points the channels and the listed APIs at that port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("orders", Context.MODE_PRIVATE), json)
        val channels = ChannelRegistry(context, localHosts(server), emptyList<SocketMiddleware>(), { emptyList<TlsConfig>() },
            UserAgentProvider { "test" })
        val api = ApiFactory(emptySet<Any>(), emptyList<Any>(), json.asConverterFactory("application/json".toMediaType()),
            localHosts(server, AccountsApi::class, InstrumentsApi::class)) { emptyList<TlsConfig>() }
        val accounts = AccountsRepository(
            object : AccountStore { override fun currentSession() = AuthToken("token") },
            object : AccountFilter { override fun filter(account: Account) = true }, api,
        )
        val quotes = QuotesStore(QuotesChannel(channels), ConnectivityMonitor { },
            StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null), MissingIntervalContract.NoOpTracker)
        val eurusd = InstrumentSymbol("EURUSD")
        // The quote goes straight into quotesBySymbol, so the factory finds a price without any
        // stream; the row is expected to show the first price (1.1012) as a buy's current price,
        // not the second (1.1010).
        quotes.quotesBySymbol[eurusd] = Quote(eurusd, BigDecimal("1.1012"), BigDecimal("1.1010"),
            Quote.Percent(BigDecimal.ZERO, Quote.Dynamic.STABLE), 0L, Quote.Dynamic.STABLE, Quote.Dynamic.STABLE, 0L)
        val factory = OrderItemFactory(accounts, MarketsRepo(prefs, json, FileStore(context.cacheDir), api, channels, SessionStoreImpl()),
            TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), prefs, accounts), quotes, AndroidResources(context))
        // Per the assertions below, 1.1 becomes the row's pending price, and the row reports a
        // take profit but no stop loss.
        val order = PendingOrderResponse(7L, eurusd, OrderType.BUY_LIMIT, BigDecimal("0.10"), BigDecimal.ZERO, BigDecimal("1.2"),
            BigDecimal("1.1"), DateTime(), DateTime(0L))
        // digits = 5 sets the decimals the row prints: 1.1012 becomes "1.10120" and 1.1 becomes
        // "1.10000".
        val instruments = linkedMapOf(eurusd to InstrumentResponse(symbol = eurusd, description = "Euro vs US Dollar", digits = 5))

        // The ten-second limit makes a factory that never emits fail the test instead of hanging
        // runBlocking.
        val rows = withTimeout(10_000) {
            // emitPendingOrders emits into the flow's collector; first() takes the first list it
            // emits and then stops collecting.
            flow<List<Any>> {
                emitPendingOrders(PendingOrdersStreamResponse(null, null, 0L, "", listOf(order), null), factory, instruments)
            }.first()
        }

        // single() fails unless exactly one row came out of the one order, and the cast fails if
        // that row is of another kind.
        val row = rows.single() as DealContract.PositionData
        assertEquals(7L, row.id)
        assertEquals("Buy limit", row.typeName)
        assertEquals("1.10120", row.currentPrice)
        assertEquals("1.10000", row.pendingPrice)
        assertEquals(true to false, row.hasTakeProfit to row.hasStopLoss)
    }
}
