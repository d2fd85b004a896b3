/*
 * A suspending block that counts down a shared pending counter. Each run decrements the launcher's
 * remaining count and completes pendingEffects when that count reaches zero. invoke builds a fresh
 * copy through create and runs it at once, so no state carries over between runs.
 */
package com;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.pellaza.mvucore.impl.Store$launch$commandsFlow$1", f = "Store.kt", l = {}, m = "invokeSuspend")
public final class StoreCommandsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Store.PendingCounter launcher;

    public StoreCommandsCoroutine(Store.PendingCounter launcher, Continuation<? super StoreCommandsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.launcher = launcher;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StoreCommandsCoroutine(this.launcher, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new copy straight away, with Unit as the resume value.
        return ((StoreCommandsCoroutine) (Object) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any counting happens.
        ResultKt.throwOnFailure(obj);
        Store.PendingCounter launcher = this.launcher;
        // Only the run that takes the count to exactly zero completes the signal: with remaining
        // at 3, the third run completes it, and the first two only decrement.
        if (launcher.remaining.decrementAndGet() == 0) {
            launcher.pendingEffects.complete();
        }
        return Unit.INSTANCE;
    }
}
