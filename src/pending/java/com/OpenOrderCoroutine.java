/*
 * Runs as a one-shot coroutine body. invoke builds a fresh instance through create with the same
 * onboarding state and consumer, then runs invokeSuspend on it. That body checks the onboarding
 * options and, when they are enabled, passes the open-order intent to the consumer.
 */
package com;

import com.dorledor.markets.instrument.ConsumerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sends an open-order intent once, when the coroutine runs, if the onboarding options are enabled.
 */
@CoroutineMetadata(c = "com.dorledor.markets.instrument.OpenOrderDestinationKt$Data$1$1", f = "OpenOrderDestination.kt", l = {}, m = "invokeSuspend")
public final class OpenOrderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final OpenOrderModel.Onboarding positionState;
    public final ConsumerAdapter consumer;

    public OpenOrderCoroutine(OpenOrderModel.Onboarding onboarding, ConsumerAdapter consumerAdapter, Continuation continuation) {
        this.positionState = onboarding;
        this.consumer = consumerAdapter;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored, because the body needs only the captured onboarding state
        // and consumer.
        return (Continuation<Unit>) (Continuation) new OpenOrderCoroutine(this.positionState, this.consumer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenOrderCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here before any work is done.
        ResultHolder2.throwIfFailed(obj);
        // When the flag is false the coroutine finishes without sending anything. Each run of the
        // body sends the intent at most once.
        if (this.positionState.options.enabled) {
            this.consumer.accept(OpenOrderIntent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
