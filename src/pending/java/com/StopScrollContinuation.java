/*
 * Suspend lambda body for a stop-scroll call that only completes. invoke builds a fresh instance
 * through create and runs invokeSuspend, which rethrows a failed result and otherwise returns Unit
 * without suspending.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "androidx.compose.foundation.gestures.ScrollExtensionsKt$stopScroll$2", f = "ScrollExtensions.kt", l = {}, m = "invokeSuspend")
public final class StopScrollContinuation extends SuspendBlock implements Function2
{
    @Override
    public final ContinuationHandle<Unit> create(final Object o, final ContinuationHandle<?> continuation) {
        // Each call gets a new instance with arity 2, so no state carries over between calls.
        return (ContinuationHandle<Unit>) (ContinuationHandle) new StopScrollContinuation(2, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The scrolling scope is cast and passed to create, which does not store it.
        return ((StopScrollContinuation) (Object) create((ScrollingScope) o, (ContinuationHandle) o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final SuspendSignal suspended = SuspendSignal.COROUTINE_SUSPENDED;
        // If o carries a failure, it is rethrown here; otherwise the body finishes at once with
        // Unit.
        ResultUtils.throwIfFailed(o);
        return Unit.INSTANCE;
    }
    
    // Always fails; instances come from the other constructor.
    public StopScrollContinuation() {
        super(0);
        throw null;
    }
    
    // The usable constructor, taking the arity and the continuation to resume.
    public StopScrollContinuation(final int arity, final ContinuationHandle continuation) {
        super(arity, continuation);
    }
}
