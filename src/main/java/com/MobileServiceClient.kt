package com

import com.MarketDataProto.QuoteWrapper
import com.MarketDataProto.SymbolsList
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
            CacheRegistry.thirdCache ?: MethodDescriptor.newBuilder<SymbolsList, QuoteWrapper>()
                .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                .setFullMethodName(MethodDescriptor.generateFullMethodName("candlestick.MobileService", "QuotesStreamV2"))
                .setSampledToLocalTracing(true)
                .setRequestMarshaller(ProtoLiteUtils.marshaller(SymbolsList.DEFAULT_INSTANCE))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(QuoteWrapper.DEFAULT_INSTANCE))
                .build()
                .also { CacheRegistry.thirdCache = it }
        }
}
