/*
 * Fetches high-low data for one symbol starting at fromTime through a unary gRPC call, then maps
 * the reply's three ranges into a HighLowResponse. invoke builds and checks the request protobuf,
 * then obtains the GetHighLowV1 method descriptor, which is cached in CandlestickGrpc.cachedMethod
 * after its first build. It sends the request through a BlockFlow pipeline and suspends until the
 * single reply arrives.
 */
package com

class HighLowFetchContinuation(
    @JvmField val symbol: String,
    @JvmField val fromTime: Long,
    @JvmField val candlesClient: CandlesRepo
) : suspend () -> HighLowResponse {

    override suspend fun invoke(): HighLowResponse {
        val requestDefaults = CandlestickProto.HighLowRequest.DEFAULT_INSTANCE
        val builder = requestDefaults.toBuilder()
        builder.symbol = symbol
        // Each set bit marks its field as present: 1 for symbol and 2 for fromTime, with onChanged
        // following each change.
        builder.bitField0 = builder.bitField0 or 1
        builder.onChanged()
        builder.fromTime = fromTime
        builder.bitField0 = builder.bitField0 or 2
        builder.onChanged()
        val request = builder.buildPartial()
        // Throws when buildPartial produced a request that lacks required fields, before any call
        // is made.
        if (!request.isInitialized()) {
            throw com.google.protobuf.a.a_2.m(request)
        }

        val mapper = HighLowResponse.MAPPER
        val channel: RpcStub = candlesClient.candlesStub.value as CandlestickService.Stub
        val metadata = RpcMetadata()
        val parsedUri = channel.channel
        val descriptor = CandlestickGrpc.cachedMethod
            ?: synchronized(CandlestickGrpc::class.java) {
                CandlestickGrpc.cachedMethod ?: run {
                    val context = RpcMethodDescriptor.newBuilder()
                    context.type = RpcMethodDescriptor.CallType.UNARY
                    context.fullName = RpcMethodDescriptor.fullMethodName("candlestick.MobileService", "GetHighLowV1")
                    context.sampledToLocalTracing = true
                    context.requestMarshaller = ProtoMarshallers.marshallerFor(requestDefaults)
                    context.responseMarshaller = ProtoMarshallers.marshallerFor(CandlestickProto.HighLowReply.DEFAULT_INSTANCE)
                    context.schemaDescriptor = CandlestickGrpc.MethodSchema()
                    context.build()
                        .also { CandlestickGrpc.cachedMethod = it }
                }
            }
        val grpcChannel = channel.callOptions
        // The pipeline below sends one request and awaits one reply, so any other call type is
        // rejected.
        if (descriptor.type != RpcMethodDescriptor.CallType.UNARY) {
            throw IllegalArgumentException("Expected a unary RPC method, but got $descriptor".toString())
        }

        val triple = RpcRequests.Unary(request)
        val clientCall = UnaryCallBlock(parsedUri, descriptor, grpcChannel, metadata, triple, null)
        val emitter = BlockFlow(clientCall)
        val channelFactory = SingleResponseBlock(emitter, descriptor, null)
        // Suspends until the flow yields its single reply, which is then cast to HighLowReply.
        val res = FlowResults.awaitSingle(BlockFlow(channelFactory)) as CandlestickProto.HighLowReply
        // The first, second and third ranges are each converted through the same mapper.
        return HighLowResponse(
            mapper.toBucket(res.firstRange()),
            mapper.toBucket(res.secondRange()),
            mapper.toBucket(res.thirdRange())
        )
    }
}
