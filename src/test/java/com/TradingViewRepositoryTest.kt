/*
 * Runs the chart feed's history request against an in-process gRPC server that implements
 * candlestick.MobileService's history method. The server records every request and answers with
 * two bars, newest first. The feed is built from a real preferences store, a quotes channel drawn
 * from a registry of local gRPC channels, and a stream gate whose remote config reads those
 * preferences. The test then checks the bars' order, their times shifted by
 * ChartPeriods.timeOffset, their prices, the hasMoreData flag, and the interval and offset of the
 * one request sent.
 */
package com

import androidx.test.core.app.ApplicationProvider
import io.grpc.InsecureServerCredentials
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import io.sentry.NoOpTransaction
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chart's history: the feed asks the quotes service for the newest candles of the symbol at the
 * resolution's period and hands them to the chart oldest first, shifted by the device zone's offset.
 */
@RunWith(RobolectricTestRunner::class)
class TradingViewRepositoryTest {
    @Test
    fun firstHistoryRequestLoadsTheNewestCandlesOldestFirst() = runBlocking {
        // Filled on a server thread and read only after requestBars has returned.
        val asked = mutableListOf<MarketDataProto.CandlestickRequest>()
        val service = ServerServiceDefinition.builder("candlestick.MobileService")
            .addMethod(QuotesApi.historyMethod, ServerCalls.asyncUnaryCall { request, answer ->
                asked += request
                answer.onNext(MarketDataProto.QuoteHistoryCandlesticks().also {
                    // The bars are sent newest first (7_200_000 before 3_600_000); the assertions
                    // expect the reverse order.
                    it.bars = listOf(bar(7_200_000, open = 1.3, low = 1.25), bar(3_600_000, open = 1.1, low = 1.05))
                })
                answer.onCompleted()
            })
            .build()
        // Port 0 lets the system choose a free port, and the registry below reads the chosen port.
        val server = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create()).addService(service).build().start()
        // The registry connects MobileServiceClient to this server's port. Its channels are shut
        // down at the end of the test.
        val registry = localGrpcChannels(server.port, MobileServiceClient::class)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val json = Json { ignoreUnknownKeys = true }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("chart", android.content.Context.MODE_PRIVATE), json)
        val quotes = QuotesChannel(registry)
        val gate = StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null)
        val feed: NativeSessionBridge = TradingViewRepository(prefs, ScreenPresenter(prefs), QuotesApi(quotes),
            QuotesStore(quotes, ConnectivityMonitor { }, gate, MissingIntervalContract.NoOpTracker))

        // The cast is needed because feed is typed as NativeSessionBridge. Resolution "60" is sent
        // as the HR1 interval, as the assertion on the request checks.
        val history = (feed as DataFeedRepository).requestBars("60", "EURUSD", 1_700_000_000, 2, true, NoOpTransaction.getInstance())

        val shift = ChartPeriods.timeOffset
        // For example, the bar at 3_600_000 reaches the chart at 3_600_000 minus the device zone's
        // offset.
        assertEquals(listOf(3_600_000 - shift, 7_200_000 - shift), history.candles.map { it.time })
        assertEquals(listOf(1.1, 1.3), history.candles.map { it.open })
        assertEquals(listOf(1.05, 1.25), history.candles.map { it.low })
        // No further history is reported after these two bars.
        assertFalse(history.hasMoreData)
        assertEquals(MarketDataProto.CandlestickInterval.HR1.getNumber(), asked.single().interval)
        // The first history request asks from offset 0, which means the newest candles.
        assertEquals(0L, asked.single().offset)
        // Shutting down both the server and every registry channel keeps their threads from
        // running into later tests.
        server.shutdownNow()
        registry.channels.values.forEach { it.shutdownNow() }
    }

    /**
     * high and close are fixed or copied from open because the test never checks them.
     */
    private fun bar(time: Long, open: Double, low: Double) = MarketDataProto.OhlcBar().also {
        it.timestamp = time
        it.open = open
        it.high = 2.0
        it.low = low
        it.close = open
    }
}
