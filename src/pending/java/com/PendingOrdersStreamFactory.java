/*
 * Builds the flow of pending-order updates that the owner's trading API streams from the server. A
 * flag on the API chooses between two calls. The V2 request carries an account id, a demo-or-real
 * mode and a fresh login; the V1 request carries only a timestamp. Each branch lazily creates and
 * caches a server-streaming method descriptor, starts the call, and chains a mapping coroutine, a
 * hook, a predicate wrapper, an update flow and a continuation. All of these stages share one
 * items holder and one jobs holder. The chosen flow is finally mapped through
 * TradingStreamOrderCollector and prepared as the result.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class PendingOrdersStreamFactory implements Function0 {
    public final boolean demo;
    public final long endDate;
    public final ItemLogger owner;
    public final long startDate;

    public PendingOrdersStreamFactory(ItemLogger itemLogger, long startDate, long endDate, boolean demo) {
        this.owner = itemLogger;
        this.startDate = startDate;
        this.endDate = endDate;
        this.demo = demo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ItemLogger owner = this.owner;
        long startDate = this.startDate;
        long endDate = this.endDate;
        boolean demo = this.demo;
        TradingApi tradingApi = owner.tradingApi;
        FlowWrapper flowWrapper;
        if (tradingApi.streamV2Flag.isEnabled()) {
            // The same two holder instances are handed to the collector, the hook and the
            // continuation below, so those stages share their contents.
            MutableHolder<StreamItem> items = new MutableHolder<>();
            MutableHolder<Deferred2> jobs = new MutableHolder<>();
            PositionProto.AccountInfo2 defaultRequest = PositionProto.AccountInfo2.DEFAULT_INSTANCE;
            PositionProto.AccountInfo2.Builder builder = defaultRequest.toBuilder();
            // The endDate value is what fills accountId. After each field is set, a presence bit
            // is OR-ed into bitField0: 1, 2 and 4 for the three fields.
            builder.accountId = endDate;
            builder.bitField0 |= 1;
            builder.C();
            // The demo flag chooses DEMO or REAL, which is stored as the enum's wire number.
            PositionProto.AccountMode accountMode = demo ? PositionProto.AccountMode.DEMO : PositionProto.AccountMode.REAL;
            builder.bitField0 |= 2;
            builder.mode = accountMode.getNumber();
            builder.C();
            // A new identifier from IdGenerator goes into login on every invocation.
            String login = IdGenerator.generate().toString();
            login.getClass();
            builder.login = login;
            builder.bitField0 |= 4;
            builder.C();
            PositionProto.AccountInfo2 request = builder.build();
            StubBase stub = (Factories.RequestFactory) tradingApi.stub.getValue();
            TaskOptions metadata = new TaskOptions();
            RpcChannel channel = stub.channel;
            RpcMethod method = APIPublicGrpc.pendingOrdersStreamV2Method;
            // Uses double-checked locking. The first unsynchronised read skips the lock once the
            // descriptor exists. The second read inside the lock stops two threads from each
            // building and publishing a descriptor.
            if (method == null) {
                synchronized (APIPublicGrpc.class) {
                    method = APIPublicGrpc.pendingOrdersStreamV2Method;
                    if (method == null) {
                        RpcMethod.Builder methodBuilder = RpcMethod.newBuilder();
                        methodBuilder.type = RpcMethod.MethodType.SERVER_STREAMING;
                        methodBuilder.fullMethodName = RpcMethod.generateFullMethodName("trading.APIPublic", "PendingOrdersStreamV2");
                        methodBuilder.sampledToLocalTracing = true;
                        // The default request and response instances supply the marshallers that
                        // serialise and parse messages for this method.
                        methodBuilder.requestMarshaller = ProtoMarshallers.marshaller(defaultRequest);
                        methodBuilder.responseMarshaller = ProtoMarshallers.marshaller(PositionProto.PendingOrdersUpdate.DEFAULT_INSTANCE);
                        methodBuilder.schemaDescriptor = new APIPublicGrpc.DescriptorSupplier();
                        method = methodBuilder.build();
                        APIPublicGrpc.pendingOrdersStreamV2Method = method;
                    }
                }
            }
            RpcCallOptions callOptions = stub.callOptions;
            // Rejects a cached descriptor that is not server streaming before any call is built
            // from it.
            if (method.type != RpcMethod.MethodType.SERVER_STREAMING) {
                String message = "Expected a server streaming RPC method, but got " + method;
                throw new IllegalArgumentException(message.toString());
            }
            // The single request value is wrapped and the call becomes a flow. Its emissions pass
            // through the collector coroutine, then the hook, then the predicate wrapper with
            // argument 2, and finally the update flow and the continuation.
            RequestSender2.ValueRequest valueRequest = new RequestSender2.ValueRequest<>(request);
            ServerStreamCall call = new ServerStreamCall(channel, method, callOptions, metadata, valueRequest, null);
            ActionFlow actionFlow = new ActionFlow<>(call);
            PendingOrdersStreamCoroutine collector = new PendingOrdersStreamCoroutine(items, jobs, tradingApi, null);
            MapFlow mapped = new MapFlow(actionFlow, collector);
            PendingOrdersV2Hook hook = new PendingOrdersV2Hook(jobs, items, null);
            ChainedFlow chained = new ChainedFlow(mapped, hook);
            PendingOrdersV2Predicate predicate = new PendingOrdersV2Predicate(2, null);
            FlowWrapper wrapped = new FlowWrapper(chained, predicate);
            PendingOrdersUpdatesFlow updatesFlow = new PendingOrdersUpdatesFlow(wrapped);
            PendingOrdersV2Continuation continuation = new PendingOrdersV2Continuation(jobs, items, null);
            flowWrapper = new FlowWrapper(updatesFlow, continuation);
        } else {
            MutableHolder<StreamItem> items = new MutableHolder<>();
            MutableHolder<Deferred2> jobs = new MutableHolder<>();
            PositionProto.Timestamp defaultTimestamp = PositionProto.Timestamp.DEFAULT_INSTANCE;
            PositionProto.Timestamp.TimestampBuilder builder = defaultTimestamp.toBuilder();
            // V1 sends only startDate; endDate and demo do not reach this request.
            builder.timestamp = startDate;
            builder.bitField0 |= 1;
            builder.C();
            // buildPartial skips the initialization check that build performs, so the check is
            // done here and a failure throws.
            PositionProto.Timestamp request = builder.buildPartial();
            if (!request.isInitialized()) {
                throw com.google.protobuf.a.a.m(request);
            }
            StubBase stub = (Factories.RequestFactory) tradingApi.stub.getValue();
            TaskOptions metadata = new TaskOptions();
            RpcChannel channel = stub.channel;
            RpcMethod method = APIPublicGrpc.pendingOrdersStreamV1Method;
            if (method == null) {
                synchronized (APIPublicGrpc.class) {
                    method = APIPublicGrpc.pendingOrdersStreamV1Method;
                    if (method == null) {
                        RpcMethod.Builder methodBuilder = RpcMethod.newBuilder();
                        methodBuilder.type = RpcMethod.MethodType.SERVER_STREAMING;
                        methodBuilder.fullMethodName = RpcMethod.generateFullMethodName("trading.APIPublic", "PendingOrdersStreamV1");
                        methodBuilder.sampledToLocalTracing = true;
                        methodBuilder.requestMarshaller = ProtoMarshallers.marshaller(defaultTimestamp);
                        methodBuilder.responseMarshaller = ProtoMarshallers.marshaller(PositionProto.PendingOrdersSnapshot.DEFAULT_INSTANCE);
                        methodBuilder.schemaDescriptor = new APIPublicGrpc.DescriptorSupplier();
                        // Here the built descriptor is stored and assigned in one chained
                        // expression, under the same locking as in the V2 branch.
                        method = APIPublicGrpc.pendingOrdersStreamV1Method = methodBuilder.build();
                    }
                }
            }
            RpcCallOptions callOptions = stub.callOptions;
            if (method.type != RpcMethod.MethodType.SERVER_STREAMING) {
                String message = "Expected a server streaming RPC method, but got " + method;
                throw new IllegalArgumentException(message.toString());
            }
            RequestSender2.ValueRequest valueRequest = new RequestSender2.ValueRequest<>(request);
            ServerStreamCall call = new ServerStreamCall(channel, method, callOptions, metadata, valueRequest, null);
            ActionFlow actionFlow = new ActionFlow<>(call);
            PendingOrdersV1Coroutine collector = new PendingOrdersV1Coroutine(items, jobs, tradingApi, null);
            MapFlow mapped = new MapFlow(actionFlow, collector);
            PendingOrdersV1Hook hook = new PendingOrdersV1Hook(jobs, items, null);
            ChainedFlow chained = new ChainedFlow(mapped, hook);
            PendingOrdersV1Predicate predicate = new PendingOrdersV1Predicate(2, null);
            FlowWrapper wrapped = new FlowWrapper(chained, predicate);
            PendingOrdersFlow ordersFlow = new PendingOrdersFlow(wrapped);
            PendingOrdersStreamContinuation continuation = new PendingOrdersStreamContinuation(jobs, items, null);
            flowWrapper = new FlowWrapper(ordersFlow, continuation);
        }
        // Both branches end in flowWrapper, so this final mapping with the owner and startDate
        // applies to V1 and V2 alike.
        TradingStreamOrderCollector orderCollector = new TradingStreamOrderCollector(owner, startDate, null);
        return ComposeUtils.toFlowResult(FlowSupport.prepare(new MapFlow(flowWrapper, orderCollector)));
    }
}
