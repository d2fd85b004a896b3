package com

import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.dorledor.data.trading.model.position.PositionResponse
import com.dorledor.data.trading.model.position.PositionStreamResponse
import com.google.protobuf.MessageLite
import io.grpc.CallOptions
import io.grpc.MethodDescriptor
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * The trades gRPC service `trading.APIPublic` (written: first-commit PendingOrdersStreamFactory builds its
 * PendingOrdersStreamV1/V2 methods in compiled form, and no file holds the client). Two server streams of the
 * account's trades, each opened with the account id (V1's Timestamp): PendingOrdersStreamV1 (Report: an order event
 * with the account's orders) and the positions stream (PositionReport2: a position event with the account's positions;
 * its name is in no file, the first commit's log of it says "positionsStreamV1"). The class is also the key
 * ChannelRegistry finds the service's endpoint by.
 */
object APIPublicGrpc {
    @JvmStatic
    val pendingOrdersStreamV1Method: MethodDescriptor<PositionProto.Timestamp, PositionProto.Report> by lazy {
        method("PendingOrdersStreamV1", PositionProto.Timestamp.DEFAULT_INSTANCE, PositionProto.Report.DEFAULT_INSTANCE)
    }

    @JvmStatic
    val positionsStreamV1Method: MethodDescriptor<PositionProto.Timestamp2, PositionProto.PositionReport2> by lazy {
        method("PositionsStreamV1", PositionProto.Timestamp2.DEFAULT_INSTANCE, PositionProto.PositionReport2.DEFAULT_INSTANCE)
    }

    private fun <Q : MessageLite, A : MessageLite> method(name: String, request: Q, answer: A): MethodDescriptor<Q, A> =
        MethodDescriptor.newBuilder<Q, A>()
            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
            .setFullMethodName(MethodDescriptor.generateFullMethodName("trading.APIPublic", name))
            .setSampledToLocalTracing(true)
            .setRequestMarshaller(ProtoLiteUtils.marshaller(request))
            .setResponseMarshaller(ProtoLiteUtils.marshaller(answer))
            .build()
}

/** The account [id]'s pending orders stream (TradingStreamRepo's listenPendingOrdersV1UpdatesStream). */
fun TradesChannel.pendingOrdersStreamV1(id: Long): Flow<PositionProto.Report> {
    val request = PositionProto.Timestamp.DEFAULT_INSTANCE.toBuilder()
    request.timestamp_ = id
    request.bitField0 = request.bitField0 or 1
    return serverStream(APIPublicGrpc.pendingOrdersStreamV1Method, request.buildPartial())
}

/** The account [id]'s positions stream (TradingStreamRepo's listenPositionV1UpdatesStream), each message as the app's response. */
fun TradesChannel.positionsStreamV1(id: Long): Flow<PositionStreamResponse> {
    val request = PositionProto.Timestamp2.DEFAULT_INSTANCE.toBuilder()
    request.epochMillis_ = id
    request.bitField0_ = request.bitField0_ or 1
    return serverStream(APIPublicGrpc.positionsStreamV1Method, request.buildPartial()).map { it.toResponse() }
}

/** One call of a server stream on the trades endpoint's channel: its answers, until it ends or fails. */
private fun <Q, A> TradesChannel.serverStream(method: MethodDescriptor<Q, A>, request: Q): Flow<A> = callbackFlow {
    val call = webSocketHub.getChannel(APIPublicGrpc::class).newCall(method, CallOptions.DEFAULT)
    ClientCalls.asyncServerStreamingCall(call, request, answersObserver())
    awaitClose { call.cancel("trades unsubscribed", null) }
}

/**
 * A positions stream message as the app's response, laid out as the orders stream's (PendingOrdersMapCollector): the
 * header's state (1), position (2), result code (3), request uuid (5) and time (7), and the account's positions.
 */
private fun PositionProto.PositionReport2.toResponse(): PositionStreamResponse {
    val header = getInfo()
    return PositionStreamResponse(
        if (hasInfo()) PositionResponse.fromStreamItem(header.getDetail()) else null,
        if (hasInfo()) {
            PositionStreamResponse.PositionState.fromProto(PositionProto.PositionState.forNumber(header.state) ?: PositionProto.PositionState.UNRECOGNIZED)
        } else null,
        header.volume,
        header.symbol,
        positions_.map { PositionResponse.fromStreamItem(it) },
        DateFormats.parseDate(header.currency)?.let(::DateValue),
    )
}

/** PositionStreamFlow's name of a position the stream reports gone. */
val PositionStreamResponse.PositionState.Companion.STATE_REMOVED: PositionStreamResponse.PositionState
    get() = PositionStreamResponse.PositionState.STATE_CLOSED

/** PendingOrdersCacheCollector's names of the response's result code, request uuid and time. */
val PendingOrdersStreamResponse.code: Long get() = resultCode

val PendingOrdersStreamResponse.message: String get() = uuid

val PendingOrdersStreamResponse.metadata: DateTime? get() = publishTime
