/*
 * A suspend lambda that, when run, calls l on the captured LazyListState with the captured index
 * and 0. invoke builds a fresh copy bound to the given continuation and runs it at once, and
 * invokeSuspend finishes in one step without suspending.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "androidx.compose.foundation.lazy.LazyListState$scrollToItem$2", f = "LazyListState.kt", l = {}, m = "invokeSuspend")
public final class ScrollToItemContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final LazyListState this$0;
    public final int $index;

    public ScrollToItemContinuation(LazyListState lazyListState, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lazyListState;
        this.$index = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create returns a new instance, so the lambda can be started many times without
        // sharing state.
        return (Continuation<Unit>) (Continuation) new ScrollToItemContinuation(this.this$0, this.$index, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToItemContinuation) (Object) create((CoroutineScope4) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resume value before doing any work.
        ResultUtils.throwIfFailed(obj);
        int index = this.$index;
        this.this$0.l(index, 0);
        return Unit.INSTANCE;
    }
}
