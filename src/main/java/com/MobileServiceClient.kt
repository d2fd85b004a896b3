package com

import com.MarketDataProto.QuoteWrapper
import com.MarketDataProto.SymbolsList
import com.google.protobuf.MessageLite
import io.grpc.MethodDescriptor
import io.grpc.protobuf.lite.ProtoLiteUtils

/**
 * The market data gRPC service `candlestick.MobileService` (written: the first commit builds its
 * method in QuotesStore's upstream, SwitchingInvoker case 5, but holds no file for the client).
 * Only the quotes stream: QuotesStreamV2, a bidirectional stream that takes the subscribed symbols
 * (a SymbolsList, sent again on each change) and answers quotes (QuoteWrapper). The class is also
 * the key ChannelRegistry finds the service's endpoint by.
 */
object MobileServiceClient {
    /** Built once, double-checked under the class lock, into the first commit's holder CacheRegistry.thirdCache. */
    @JvmStatic
    val quotesStreamV2Method: MethodDescriptor<SymbolsList, QuoteWrapper>
        get() = CacheRegistry.thirdCache ?: synchronized(MobileServiceClient::class.java) {
            CacheRegistry.thirdCache ?: method(MethodDescriptor.MethodType.BIDI_STREAMING, "QuotesStreamV2", SymbolsList.DEFAULT_INSTANCE, QuoteWrapper.DEFAULT_INSTANCE)
                .also { CacheRegistry.thirdCache = it }
        }

    /** A method of the service: its calls sampled to local tracing, its messages proto-lite ([request] / [answer] their defaults). */
    fun <Q : MessageLite, A : MessageLite> method(type: MethodDescriptor.MethodType, name: String, request: Q, answer: A): MethodDescriptor<Q, A> =
        MethodDescriptor.newBuilder<Q, A>()
            .setType(type)
            .setFullMethodName(MethodDescriptor.generateFullMethodName("candlestick.MobileService", name))
            .setSampledToLocalTracing(true)
            .setRequestMarshaller(ProtoLiteUtils.marshaller(request))
            .setResponseMarshaller(ProtoLiteUtils.marshaller(answer))
            .build()
}
