/*
 * Resumption frame for awaitCancellation: invokeSuspend stores the result, marks label and
 * re-enters the suspending function with this frame, then reports the call as still suspended.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "kotlinx.coroutines.DelayKt", f = "Delay.kt", l = 160, m = "awaitCancellation")
public final class AwaitCancellationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        DelayKt2.awaitCancellation(this);
        // Returned whatever awaitCancellation returns, so the caller sees no result from this
        // step.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    // Not meant to be used; always fails with a NullPointerException.
    public AwaitCancellationContinuation() {
        super((Continuation) null);
        throw null;
    }

    public AwaitCancellationContinuation(Continuation continuation) {
        super(continuation);
    }
}
