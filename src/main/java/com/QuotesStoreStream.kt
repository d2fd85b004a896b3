package com

import com.MarketDataProto.QuoteWrapper
import com.MarketDataProto.SymbolsList
import io.grpc.CallOptions
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/**
 * The live quotes of the symbols QuotesStore's subscribers ask for (its shared worker's upstream;
 * written: the first commit's body for it sits in SwitchingInvoker case 5, with names no file holds).
 * While anyone listens, one QuotesStreamV2 call is open on the quotes endpoint's channel: the active
 * symbols go up it, sampled every 15 ms, and each answer becomes a Quote; none is open while no one
 * listens. A call that fails ends the flow with its error, and the worker retries it on the next
 * network change.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
fun QuotesStore.quotesUpdates(): Flow<Quote> = activeSymbols.map { it.isNotEmpty() }.distinctUntilChanged().flatMapLatest { listening ->
    if (!listening) {
        emptyFlow()
    } else {
        val answers = callbackFlow<QuoteWrapper> {
            val channel = quotesKey.webSocketHub.getChannel(MobileServiceClient::class)
            val call = channel.newCall(MobileServiceClient.quotesStreamV2Method, CallOptions.DEFAULT)
            val requests = ClientCalls.asyncBidiStreamingCall(call, answersObserver())
            launch {
                activeSymbols.sample(15).collect { symbols ->
                    val builder = SymbolsList.DEFAULT_INSTANCE.toBuilder()
                    builder.ensureSymbolsIsMutable()
                    builder.symbols.addAll(symbols.map { it.value })
                    requests.onNext(builder.buildPartial())
                }
            }
            awaitClose { call.cancel("quotes unsubscribed", null) }
        }
        // Each answer becomes a Quote through the first commit's mapper.
        MappedQuotesFlow(ActionFlow { emitAll(answers) })
    }
}

/** A gRPC call's answers into this flow: each answer sent on, the call's error or end closes it. */
fun <T> ProducerScope<T>.answersObserver(): StreamObserver<T> = object : StreamObserver<T> {
    override fun onNext(value: T) {
        trySendBlocking(value)
    }

    override fun onError(t: Throwable) {
        close(t)
    }

    override fun onCompleted() {
        close()
    }
}
