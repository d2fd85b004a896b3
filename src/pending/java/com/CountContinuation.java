/*
 * Holds the resume state of a suspending flow count: an IntBox counter, the label and the last
 * result. invokeSuspend re-enters count with itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__CountKt", f = "Count.kt", l = 13, m = "count")
public final class CountContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public IntBox counter;
    public int label;
    public Object result;

    public CountContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the high bit marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return ComposeUtils.count(null, this);
    }
}
