/*
 * UpdateNotificationsSuspend is a two-argument suspend lambda whose body does nothing beyond
 * rethrowing a failed incoming result and returning Unit. invoke builds a fresh instance through
 * create and runs it immediately with Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.datastore.core.SingleProcessCoordinator$updateNotifications$1", f = "SingleProcessCoordinator.kt", l = {}, m = "invokeSuspend")
public final class UpdateNotificationsSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Passes arity 2 and the caller's continuation. The first argument obj is not kept.
        return (Continuation<Unit>) (Continuation) new UpdateNotificationsSuspend(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateNotificationsSuspend) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is thrown here. Otherwise completion is
        // immediate.
        ResultUtils.throwIfFailed(obj);
        return Unit.INSTANCE;
    }

    public UpdateNotificationsSuspend() {
        super(0);
        throw null;
    }

    public UpdateNotificationsSuspend(int i, Continuation continuation) {
        super(i, continuation);
    }
}
