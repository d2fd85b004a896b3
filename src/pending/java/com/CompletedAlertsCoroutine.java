/*
 * Suspend lambda that, when run, sends the LoadCompleted action to the alerts callback and
 * finishes at once without suspending. create builds a fresh copy bound to the given continuation.
 * invoke creates that copy and runs its body with Unit as the resume value.
 */
package com;

import com.dorledor.feature.priceAlerts.allAlerts.AlertCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dorledor.feature.priceAlerts.allAlerts.PriceAlertsDestinationKt$CompletedAlertsPage$2$3$1$3$1$1$1", f = "PriceAlertsDestination.kt", l = {}, m = "invokeSuspend")
public final class CompletedAlertsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    // Receives the action; every copy made by create shares this same callback.
    public final AlertCallbackAdapter callback;

    public CompletedAlertsCoroutine(AlertCallbackAdapter alertCallbackAdapter, Continuation continuation) {
        super(2, continuation);
        this.callback = alertCallbackAdapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CompletedAlertsCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompletedAlertsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the action is sent, so the callback is
        // not called on failure.
        ResultUtils.throwOnFailure(obj);
        this.callback.accept(PriceAlertsAction.LoadCompleted.INSTANCE);
        return Unit.INSTANCE;
    }
}
