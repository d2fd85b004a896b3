/*
 * Runs an in-process gRPC server that serves the bidirectional quotes stream: it records each
 * symbols list it receives and answers it with one quote per symbol. QuotesStore is built on a
 * channel registry aimed at that server's port, a no-op connectivity monitor, a StreamGate over a
 * RemoteConfig kept in SharedPreferences, and a no-op missing-interval tracker. Subscribing to
 * EURUSD must yield a priced quote, and findQuote must then return the same quote. The top-level
 * helpers build the protobuf quote messages and a reusable server method for the same stream.
 */
package com

import androidx.test.core.app.ApplicationProvider
import io.grpc.InsecureServerCredentials
import io.grpc.ServerMethodDefinition
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A subscription asks the quotes service for its symbols and passes on their quotes, which the
 * store keeps as each symbol's latest.
 */
@RunWith(RobolectricTestRunner::class)
class QuotesStoreTest {
    @Test
    fun subscribedSymbolsQuotesArriveAndAreKept() = runBlocking {
        // Each request's symbols are appended in arrival order; only the last list is asserted.
        val asked = mutableListOf<List<String>>()
        val service = ServerServiceDefinition.builder("candlestick.MobileService")
            .addMethod(MobileServiceClient.quotesStreamV2Method, ServerCalls.asyncBidiStreamingCall { answers ->
                object : StreamObserver<MarketDataProto.SymbolsList> {
                    override fun onNext(request: MarketDataProto.SymbolsList) {
                        asked += request.symbols.toList()
                        // Sends ask 1.2, bid 1.1 and trend 2 for every requested symbol, once per
                        // request.
                        request.symbols.forEach { answers.onNext(quote(it, ask = "1.2", bid = "1.1", askTrend = 2)) }
                    }

                    // Client errors are ignored; the response stream stays open until onCompleted
                    // or shutdown.
                    override fun onError(t: Throwable) {}

                    // Completes the server's side only when the client completes its own.
                    override fun onCompleted() = answers.onCompleted()
                }
            })
            .build()
        // Port 0 picks a free port; the insecure credentials mean the stream runs in plaintext.
        val server = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create()).addService(service).build().start()
        val registry = localGrpcChannels(server.port, MobileServiceClient::class)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val json = Json { ignoreUnknownKeys = true }
        val prefs = PrefsKeyValueStore(context.getSharedPreferences("quotes", android.content.Context.MODE_PRIVATE), json)
        val gate = StreamGate(null, RemoteConfig(ConfigCache(prefs), json, prefs, false), null)
        val store = QuotesStore(QuotesChannel(registry), ConnectivityMonitor { }, gate, MissingIntervalContract.NoOpTracker)

        // first skips any emitted quote whose askPrice is zero, so only a quote with a price set
        // counts. withTimeout fails the test if none arrives within 10 seconds.
        val quote = withTimeout(10_000) { store.subscribeSymbol("EURUSD").first { it.askPrice.signum() != 0 } }

        // The bid passed to quote as "1.1" must come back as the BigDecimal bidPrice.
        assertEquals(BigDecimal("1.1"), quote.bidPrice)
        // askTrend 2 from the server is expected to map to POSITIVE.
        assertEquals(Quote.Dynamic.POSITIVE, quote.askDynamic)
        assertEquals(quote, store.findQuote("EURUSD"))
        assertEquals(listOf("EURUSD"), asked.last())
        // Both the server and every channel in the registry are shut down, so no gRPC threads
        // outlive the test.
        server.shutdownNow()
        registry.channels.values.forEach { it.shutdownNow() }
    }
}

/** A quote as the service sends it (field numbers as MarketDataProto.QuoteSnapshot reads them). */
fun quote(symbol: String, ask: String, bid: String, askTrend: Int = 0): MarketDataProto.QuoteWrapper {
    // The snapshot fields are assigned by their names as they stand: ask goes into priceChange and
    // bid into volumeBuy.
    val snapshot = MarketDataProto.QuoteSnapshot.DEFAULT_INSTANCE.toBuilder()
    snapshot.symbol = symbol
    snapshot.priceChange = ask
    snapshot.volumeBuy = bid
    snapshot.trend = askTrend
    snapshot.bitField = 0xff
    val wrapper = MarketDataProto.QuoteWrapper.DEFAULT_INSTANCE.toBuilder()
    // buildPartial builds the message without the required-field check that build performs.
    wrapper.quote = snapshot.buildPartial()
    wrapper.bitField = 1
    return wrapper.buildPartial()
}

/** The quotes stream's method as a test server serves it: each symbol asked for gets one quote ([ask], [bid]). */
fun quotesAnswering(ask: String, bid: String): ServerMethodDefinition<MarketDataProto.SymbolsList, MarketDataProto.QuoteWrapper> =
    ServerMethodDefinition.create(MobileServiceClient.quotesStreamV2Method, ServerCalls.asyncBidiStreamingCall { answers ->
        object : StreamObserver<MarketDataProto.SymbolsList> {
            // Unlike the service in the test above, this records nothing and leaves the trend at
            // its default of 0.
            override fun onNext(request: MarketDataProto.SymbolsList) =
                request.symbols.forEach { answers.onNext(quote(it, ask = ask, bid = bid)) }

            override fun onError(t: Throwable) {}

            override fun onCompleted() = answers.onCompleted()
        }
    })
