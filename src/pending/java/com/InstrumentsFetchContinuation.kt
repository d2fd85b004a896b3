/*
 * Requests instrument data for one account, symbol and start time through a unary gRPC call and
 * returns the reply untyped. invoke first rebuilds the instruments stub on a channel wrapped with
 * a ScopeInterceptor around marketsApi. It then builds and checks the request protobuf and obtains
 * the GetInstrumentsV5 method descriptor, which is cached in InstrumentsGrpc.cachedMethod after
 * its first build. Finally it awaits the single reply from a BlockFlow pipeline. The stub in
 * clientHolder is only read; each call builds its own intercepted client from it.
 */
package com

import java.util.Arrays

class InstrumentsFetchContinuation(
    @JvmField val clientHolder: MarketsRepo,
    @JvmField val marketsApi: SentryScope,
    @JvmField val accountId: Long,
    @JvmField val instrumentSymbol: String,
    @JvmField val startTime: Long
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val channel = clientHolder.instrumentsStub.value as InstrumentsApi.Stub
        val serverInterceptors = arrayOf<CallInterceptor>(ScopeInterceptor(marketsApi))
        val service = channel.channel
        val canvas = InterceptedChannels.marker
        val interceptorsList = Arrays.asList(*serverInterceptors)
        // A null channel fails here, before any interceptor wraps it.
        Checks.requireNonNull(service, "channel")
        var intercepted: RpcChannel = service
        val iterator = interceptorsList.iterator()
        // Each interceptor wraps the channel built so far, so later list entries end up outermost;
        // with the single ScopeInterceptor, the result has one layer.
        while (iterator.hasNext()) {
            intercepted = InterceptedChannels.InterceptedChannel(intercepted, iterator.next())
        }
        // The new stub keeps the original call options but sends over the intercepted channel.
        val client: RpcStub = channel.build(
            intercepted,
            channel.callOptions
        ) as InstrumentsApi.Stub

        val messageCreator = InstrumentsProto.InstrumentsRequest.DEFAULT_INSTANCE
        val builder = messageCreator.toBuilder()
        builder.accountId = accountId
        // Presence bits are 1 for accountId, 2 for symbol and 4 for startTime, and each is
        // followed by onChanged.
        builder.bitField0 = builder.bitField0 or 1
        builder.onChanged()
        builder.symbol = instrumentSymbol
        builder.bitField0 = builder.bitField0 or 2
        builder.onChanged()
        builder.startTime = startTime
        builder.bitField0 = builder.bitField0 or 4
        builder.onChanged()
        val request = builder.buildPartial()

        if (!request.isInitialized()) {
            // Rejects a request that lacks required fields before any descriptor lookup or call.
            throw com.google.protobuf.a.a_2.m(request)
        } else {
            val metadata = RpcMetadata()
            val parsedUri = client.channel
            val descriptor = InstrumentsGrpc.cachedMethod
                ?: synchronized(InstrumentsGrpc::class.java) {
                    InstrumentsGrpc.cachedMethod ?: run {
                        val context = RpcMethodDescriptor.newBuilder()
                        context.type = RpcMethodDescriptor.CallType.UNARY
                        context.fullName = RpcMethodDescriptor.fullMethodName(
                            "instruments.APISecure",
                            "GetInstrumentsV5"
                        )
                        context.sampledToLocalTracing = true
                        context.requestMarshaller = ProtoMarshallers.marshallerFor(messageCreator)
                        context.responseMarshaller = ProtoMarshallers.marshallerFor(InstrumentsProto.InstrumentsReply.DEFAULT_INSTANCE)
                        context.schemaDescriptor = InstrumentsGrpc.MethodSchema()
                        context.build()
                            .also { InstrumentsGrpc.cachedMethod = it }
                    }
                }

            val callOptions = client.callOptions
            // Only unary descriptors fit the single-request, single-reply pipeline below.
            if (descriptor.type != RpcMethodDescriptor.CallType.UNARY) {
                throw IllegalArgumentException(("Expected a unary RPC method, but got $descriptor").toString())
            } else {
                val clientCall = RpcRequests.Unary(request)
                val clientCallImpl = UnaryCallBlock(parsedUri, descriptor, callOptions, metadata, clientCall, null)
                val small = BlockFlow(clientCallImpl)
                val buffering =
                    SingleResponseBlock(small, descriptor, null)

                // Returns whatever single reply the flow yields, without casting it to
                // InstrumentsReply.
                return FlowResults.awaitSingle(BlockFlow(buffering))
            }
        }
    }
}
