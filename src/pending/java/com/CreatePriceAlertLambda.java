/*
 * Suspend block that sends the CreatePriceAlertInput singleton to the captured adapter and
 * finishes with Unit. invoke treats its argument as the continuation, builds a fresh instance
 * through create and runs that copy's invokeSuspend.
 */
package com;

import com.dorledor.feature.priceAlerts.createAlert.ObserverFunctionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* compiled from: CreatePriceAlertDestination.kt */
@CoroutineDebugInfo(c = "com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestinationKt$CreatePriceAlertContent$1$3$6$1", f = "CreatePriceAlertDestination.kt", l = {}, m = "invokeSuspend")
public final class CreatePriceAlertLambda extends SuspendBlock implements Function1 {
    public final ObserverFunctionAdapter adapter;

    public CreatePriceAlertLambda(ObserverFunctionAdapter adapter, Resumable continuation) {
        super(1, continuation);
        this.adapter = adapter;
    }

    @Override
    public final Resumable<Unit> create(Resumable<?> continuation) {
        // Only the adapter is copied; the new instance is bound to the given continuation.
        return (Resumable<Unit>) (Resumable) new CreatePriceAlertLambda(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((CreatePriceAlertLambda) (Object) create((Resumable) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // The resume value passes through ResultHolder2.throwIfFailed before the adapter is
        // reached; there is no suspension point, so the block completes in one step.
        ResultHolder2.throwIfFailed(obj);
        this.adapter.accept(CreatePriceAlertInput.INSTANCE);
        return Unit.INSTANCE;
    }
}
