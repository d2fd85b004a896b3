/*
 * Checks that a position passed to the stream handler's open announcement reaches a collector of
 * its merged positions stream, carrying both the position and the opened state. The handler runs
 * on a real preferences store and an accounts repository whose HTTP calls point at a loopback
 * server with no contexts, so no account data is served. A collector is started first, and the
 * test waits until the handler's positions flow reports a subscriber before it emits the position.
 */
package com

import androidx.test.core.app.ApplicationProvider
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import java.math.BigDecimal
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A position the app opens reaches the screens observing the merged positions stream. */
@RunWith(RobolectricTestRunner::class)
class TradingStreamHandlerTest {

    /**
     * Everything runs inside runBlocking on one thread, so the async collector can subscribe only
     * while the polling loop below is suspended in delay.
     */
    @Test
    fun openedPositionReachesMergedObservers() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The preferences file is named for this test, which keeps its stored values apart from
        // other tests' files.
        val store = PrefsKeyValueStore(context.getSharedPreferences("trading_stream_test", 0), Json)
        // The API factory maps AccountsApi to a loopback HttpServer on a port the system picks
        // (port 0), and no contexts are registered on that server here.
        val accounts = AccountsRepository(
            object : AccountStore { override fun currentSession() = AuthToken("token") },
            object : AccountFilter { override fun filter(account: Account) = true },
            ApiFactory(emptySet<Any>(), emptyList<Any>(), Json.asConverterFactory("application/json".toMediaType()),
                localHosts(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0), AccountsApi::class)) { emptyList<TlsConfig>() },
        )
        // The handler under test shares the preferences store and the accounts repository built
        // above.
        val handler = TradingStreamHandler(ConnectivityMonitor { }, TradesChannel(null, null), store, accounts)
        // Ticket 9 with EURUSD and fixed amounts. The assertion compares the whole object by
        // equality, so these values only need to come back unchanged.
        val position = PositionResponse(
            9L, InstrumentSymbol("EURUSD"), volume = BigDecimal.ONE, swap = BigDecimal.ZERO, profit = BigDecimal.TEN,
            stopLoss = BigDecimal.ZERO, takeProfit = BigDecimal.ZERO, price = BigDecimal("1.1"), timeCreate = DateValue(),
        )
        // first() takes a single element and then ends the collection. The 5000 ms timeout makes
        // the test fail instead of hanging if nothing arrives.
        val received = async { withTimeout(5_000) { handler.observePositionsMerged(1L, 0L, segregate = false).first() } }
        // The handler remembers the position it announced (a repeat open is not announced again): open it once it is observed.
        while (handler.positionsFlow.subscriptionCount.value == 0) delay(20)
        // This is emitted only after the loop above has seen at least one subscriber.
        handler.emitPositionOpened(position)
        // await() on a completed Deferred returns the same result again, so the second check reads
        // the same element.
        assertEquals(position, received.await().position)
        assertEquals(PositionStreamResponse.PositionState.STATE_OPENED, received.await().positionState)
    }
}
