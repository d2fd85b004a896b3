/*
 * Adapts several unrelated one-argument callbacks to a single Function1 type. The constructor
 * fixes an integer selector and a target object, and invoke casts the target, and usually the
 * argument, to the types that branch expects. A selector paired with the wrong target or argument
 * type fails only at call time, with a ClassCastException. Most branches return Unit. Case 3
 * returns a Boolean, case 4 returns the year selector's result, and case 5 returns the
 * lifecycle-wrapped flow built around a quotes streaming call.
 */
package com;

import android.view.ActionMode;

import com.dorledor.more.ui.biometry.PinDelegateListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingInvoker implements Function1 {

    /**
     * Fixed for the instance's lifetime; invoke switches on it.
     */
    public final int selector;
    /**
     * Receiver of the chosen action; its runtime type must match what the selector's branch casts
     * it to.
     */
    public final Object target;

    public SwitchingInvoker(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The selector chosen at construction picks the action; any value other than 0 to 5 falls to
     * the serializer branch.
     */
    @Override
    public final Object invoke(Object function1) {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                // The argument is not read here; only the target's current action mode, if one
                // exists, is asked to recompute its content rect.
                ActionMode actionMode = ((ProfileViewModel) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.invalidateContentRect();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // Overwrites the target's deferred field with the incoming value; the previous
                // value is not touched.
                Deferred defferedUpdateWorkerInfo = (Deferred) function1;
                ((AuthInteractor) this.target).deferred = defferedUpdateWorkerInfo;
                return Unit.INSTANCE;
            }
            case 2: {
                // Wraps the entered PIN string in an event and dispatches it to the listener.
                String pin = (String) function1;
                ((PinDelegateListener) this.target).dispatch(new PinEntered(pin));

                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List) function1;
                ChipSource chipSource = (ChipSource) this.target;
                boolean added;
                // Returns true only when a current item exists and its name was added to the list.
                if (chipSource.provider.current() != null) {
                    // current() is called a second time, so the name comes from whatever it
                    // returns at this point.
                    list.add(chipSource.provider.current().name);
                    added = true;
                } else {
                    added = false;
                }

                return added;
            }
            case 4:
                // The argument is unboxed from Integer, so a null argument throws a
                // NullPointerException before select runs.
                return ((YearSelector) this.target).select((Integer) function1);
            case 5: {
                QuotesStore store = (QuotesStore) this.target;
                Flow flow = (Flow) function1;
                QuotesState scope = store.scope;
                // Sampling interval is 15 milliseconds.
                Flow timeoutFlow = ComposeUtils.sample(scope, DurationUtils.toMillis(kotlin.time.DurationKt.toDuration(15, TimeScale.MILLISECONDS)));
                StubHolder stubHolder = store.stubHolder;
                // The emitter wraps the sampled flow and is handed to the stream observer builder
                // below.
                ConflatedEmitter emitter = new ConflatedEmitter(timeoutFlow, 0);
                // The stub's channel and call settings are both used when the call is created.
                BaseStub stub = (MobileServiceStubs.Stub) stubHolder.stub.getValue();
                ForwardingCall options = new ForwardingCall();
                AbstractEncoder channel = stub.channel;
                // lazily builds the shared method descriptor, double-checked under the class lock
                RpcMethod method = MobileServiceClient.quotesStreamV2Method;
                if (method == null) {
                    synchronized (MobileServiceClient.class) {
                        method = MobileServiceClient.quotesStreamV2Method;
                        if (method == null) {
                            RpcMethod.Builder builder = RpcMethod.newBuilder();
                            builder.type = RpcMethod.Type.BIDI_STREAMING;
                            builder.fullMethodName = RpcMethod.fullName("candlestick.MobileService", "QuotesStreamV2");
                            builder.sampled = true;
                            builder.requestMarshaller = ProtoMarshallers.marshaller(QuotesStreamTypes.request.instance);
                            builder.responseMarshaller = ProtoMarshallers.marshaller(QuotesStreamTypes.response.instance);
                            builder.schemaDescriptor = new MobileServiceClient.DescriptorSupplier();
                            // The static field and the local are assigned together, so later calls
                            // find it non-null and skip the lock.
                            method = MobileServiceClient.quotesStreamV2Method = builder.build();
                        }
                    }
                }
                CallSettings callSettings = stub.callSettings;
                // The call is set up as a bidirectional stream, so any other method type is
                // rejected.
                if (method.type != RpcMethod.Type.BIDI_STREAMING) {
                    String message = "Expected a bidi streaming method, but got " + method;
                    throw new IllegalStateException(message.toString());
                }
                StreamObserver.Builder<Object> streamObserverBuilder = new StreamObserver.Builder<>(emitter);
                // Combines the channel, the method descriptor, the settings, the options and the
                // observer builder into one call; the flow chain below wraps this call.
                CallImpl call = new CallImpl(channel, method, callSettings, options, streamObserverBuilder, null);
                ActionFlow actionFlow = new ActionFlow<>(call);
                // The call is wrapped in three layers: an action flow, then a mapping of quote
                // values, then a catch stage before the lifecycle wrapper.
                MappedQuotesFlow mappedFlow = new MappedQuotesFlow(actionFlow);
                ClearErrorHandlerContinuation continuation = new ClearErrorHandlerContinuation(store, null);
                // Errors from the stream go to the continuation, which is bound to this store.
                return BaseStreamManager.lifecycleFlow(new CatchFlow(mappedFlow, continuation));
            }
            default: {
                // Reached for every selector outside 0 to 5, so the target must be a TripleCodec
                // and the argument an ElementRegistry.
                TripleCodec codec = (TripleCodec) this.target;
                ElementRegistry registry = (ElementRegistry) function1;
                // Element names first, second and third are registered in that order, matching the
                // three serializers.
                ElementRegistry.register(registry, "first", codec.firstSerializer.getDescriptor());
                ElementRegistry.register(registry, "second", codec.secondSerializer.getDescriptor());
                ElementRegistry.register(registry, "third", codec.thirdSerializer.getDescriptor());

                return Unit.INSTANCE;
            }
        }
    }
}
