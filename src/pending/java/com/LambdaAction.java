/*
 * Wraps one of thirteen small actions, plus a fallback, as a no-argument function that a caller
 * can store and run later. The constructor fixes the selector and an untyped target, and invoke
 * casts the target to whatever the chosen case needs. The cases build messages, send events to
 * handlers, set or compare Compose state, fetch the keyboard service, pop navigation, or open a
 * push-event stream tied to the process lifecycle. Cases with no value to give return
 * Unit.INSTANCE, so callers can always use the result.
 */
package com;

import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorledor.feature.priceAlerts.allAlerts.AllAlerts.AlertCallbackAdapter;

import dev.olshevski.navigation.reimagined.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several small actions on the captured target, chosen by actionId.
public final class LambdaAction implements Function0 {
    /**
     * Picks the case in invoke. It is set once in the constructor and never changes.
     */
    public final int actionId;
    /**
     * Its runtime type has to match the case chosen by actionId. Nothing checks this when the
     * object is built.
     */
    public final Object target;

    public LambdaAction(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        // The target must match the type the chosen case casts to, or ClassCastException is
        // thrown.
        switch (this.actionId) {
            case 0:
                // Casting null works in Java, so a null target gives "State restored: null" here
                // instead of throwing.
                return "State restored: " + (SplashState.SavedState) obj;
            case 1:
                ((ActionHandler) obj).handle(UrlAction.RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            case 2: {
                AnalyticPanelContract urlAction = (AnalyticPanelContract) obj;
                // A null target gives false instead of throwing.
                return urlAction != null ? ((Boolean) new ActionRunner4(11, urlAction).invoke()).booleanValue() : false;
            }
            case 3:
                ((androidx.compose.runtime.MutableState) obj).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                return ((androidx.compose.runtime.Composer) obj).R();
            case 5: {
                // With value 3 and maxOffset 3 this returns true. With value 2 it returns false.
                ScrollBounds bounds = (ScrollBounds) obj;
                // True once the current value reaches or passes maxOffset.
                return ((androidx.compose.runtime.MutableIntState) bounds.value).getInt() >= ((androidx.compose.runtime.MutableIntState) bounds.maxOffset).getInt();
            }
            case 6: {
                PushClient client = ((PushClientOwner) obj).client;
                // Calling getClass makes a null client throw NullPointerException here, before any
                // call is set up.
                client.getClass();
                FrontEventsProto.WsRequest request = FrontEventsProto.WsRequest.DEFAULT_INSTANCE;
                // The stub comes from a lazy holder, so the first time this case runs it creates
                // the stub and later runs reuse it.
                CoroutineStubBase stub = (PushierGrpcStubs.Stub) client.stubLazy.getValue();
                RpcMetadata metadata = new RpcMetadata();
                RpcChannel channel = stub.channel;
                RpcMethodDescriptor method = PushierGrpc.wsMethod;
                if (method == null) {
                    // The method descriptor is built once under the class lock, so concurrent
                    // callers share one instance.
                    synchronized (PushierGrpc.class) {
                        // The field is read again inside the lock, so if another thread built the
                        // descriptor first, that descriptor is kept.
                        method = PushierGrpc.wsMethod;
                        if (method == null) {
                            RpcMethodDescriptor.Builder builder = RpcMethodDescriptor.newBuilder();
                            builder.type = RpcMethodDescriptor.MethodType.SERVER_STREAMING;
                            builder.fullMethodName = RpcMethodDescriptor.generateFullMethodName("frontevents.Pushier", "Ws");
                            builder.sampledToLocalTracing = true;
                            builder.requestMarshaller = ProtoMarshallers.marshaller(request);
                            builder.responseMarshaller = ProtoMarshallers.marshaller(FrontEventsProto.WsEvent.DEFAULT_INSTANCE);
                            builder.schemaDescriptor = new PushierGrpc.MethodSchema();
                            method = PushierGrpc.wsMethod = builder.build();
                        }
                    }
                }
                RpcCallOptions callOptions = stub.callOptions;
                // The call helper below needs a server-streaming method and rejects any other
                // type.
                if (method.type != RpcMethodDescriptor.MethodType.SERVER_STREAMING) {
                    String s = "Expected a server streaming RPC method, but got " + method;
                    throw new IllegalArgumentException(s.toString());
                }
                // A single empty request opens the frontevents.Pushier/Ws event stream.
                RpcClientCalls.SingleRequest singleRequest = new RpcClientCalls.SingleRequest<>(request);
                ServerStreamingCall call = new ServerStreamingCall(channel, method, callOptions, metadata, singleRequest, null);
                SimpleFlow flow = new SimpleFlow<>(call);
                StreamErrorHandler errorHandler = new StreamErrorHandler(2, null);
                // The raw call flow is wrapped with the error handler before it is bound to the
                // lifecycle below.
                HandledFlow handledFlow = new HandledFlow(flow, errorHandler);
                androidx.lifecycle.q lifecycle = ProcessLifecycleOwner.i_3.f;
                Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
                // The flow that is returned runs the handled stream against the process-wide
                // lifecycle, not against any single screen's lifecycle.
                return FlowFactory.fromBlock(new androidx.lifecycle.e(lifecycle, handledFlow, null));
            }
            case 7:
                // "input_method" is Context.INPUT_METHOD_SERVICE.
                return (InputMethodManager) ((KeyboardHost) obj).view.getContext().getSystemService("input_method");
            case 8:
                dev.olshevski.navigation.reimagined.NavControllerExtKt.pop((NavController) obj);
                return Unit.INSTANCE;
            case 9:
                // A null message shows as the text "null" after the colon.
                return "Couldn't parse orderX error: " + ((VerificationError.UnknownError) obj).message;
            case 10:
                ((Function1Consumer) obj).accept(new FlagEvent(false));
                return Unit.INSTANCE;
            case 11:
                ((AlertCallbackAdapter) obj).onEvent(AlertListEvent.Reload.INSTANCE);
                return Unit.INSTANCE;
            case 12: {
                // With current 4 and limit 5 the result is true. With 5 and 5 it is false.
                StatePair pair = (StatePair) obj;
                // True while the current count is below the limit.
                return !(((CounterState) pair.current).count() >= ((CounterState) pair.limit).count());
            }
            // Any actionId outside 0–12 treats the target as an AnimationRunner and stops it.
            default:
                ((AnimationRunner) obj).isRunning = false;
                return Unit.INSTANCE;
        }
    }
}
