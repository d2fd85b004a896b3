/*
 * A suspend lambda with no captured values that, when run, passes its incoming result to
 * ResultUtils.throwIfFailed and completes with Unit. create makes a fresh instance with arity 2
 * bound to the given continuation. invoke goes through create before calling invokeSuspend, so
 * each invocation runs on a new instance.
 */
package com.dorledor.feature.ideas.list;

import com.Continuation;
import com.CoroutineScope2;
import com.CoroutineSingletons;
import com.DebugMetadata;
import com.ResultUtils;
import com.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dorledor.feature.ideas.list.IdeaListDestinationKt$IdeaListContent$2$1$3$2$1", f = "IdeaListDestination.kt", l = {}, m = "invokeSuspend")
public final class IdeaListSuspendLambda extends SuspendLambda implements Function2 {
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // The value argument is ignored; only the completion is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new IdeaListSuspendLambda(2, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((IdeaListSuspendLambda) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailed($result);
        // Unit is returned directly, so this body completes without ever returning the suspended
        // marker.
        return Unit.INSTANCE;
    }

    // Not meant to be used; always throws.
    public IdeaListSuspendLambda() {
        super(0);
        throw null;
    }

    public IdeaListSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
