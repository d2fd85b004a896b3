package com

import io.grpc.CallOptions
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.callbackFlow

/**
 * The live quotes of the symbols QuotesStore's subscribers ask for (its shared worker's upstream;
 * written: the first commit's factory for it was folded away). Each change of the active symbols
 * opens a new Subscribe call on the quotes endpoint's channel; none is open while no one listens.
 * A call that fails ends the flow with its error, and the worker retries it on the next network change.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun QuotesStore.quotesUpdates(): Flow<Quote> = activeSymbols.flatMapLatest { symbols ->
    if (symbols.isEmpty()) {
        emptyFlow()
    } else {
        callbackFlow {
            val channel = quotesKey.webSocketHub.getChannel(QuoteProto.QuotesService::class)
            val call = channel.newCall(QuoteProto.QuotesService.SUBSCRIBE, CallOptions.DEFAULT)
            ClientCalls.asyncServerStreamingCall(call, QuoteProto.QuotesRequest(symbols.map { it.value }),
                object : StreamObserver<QuoteProto.QuoteWrapper> {
                    override fun onNext(value: QuoteProto.QuoteWrapper) {
                        trySendBlocking(Quote.QuoteFactory.create(value))
                    }

                    override fun onError(t: Throwable) {
                        close(t)
                    }

                    override fun onCompleted() {
                        close()
                    }
                })
            awaitClose { call.cancel("quotes unsubscribed", null) }
        }
    }
}
