/*
 * Suspension state for a shared flow's collect loop, holding the flow, collector, slot and cursor
 * between suspensions. Resuming re-enters InteractionFlow.collectImpl with this object.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {387, 394, 397}, m = "collect$suspendImpl")
public final class SharedFlowCollectContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final InteractionFlow<T> owner;
    public Object resultValue;
    public int labelState;
    public InteractionFlow sharedFlow;
    public FlowCollector collector;
    public SharedFlowSlot slot;
    public Deferred2 cursor;
    public SharedFlowCollectContinuation(InteractionFlow<T> sharedFlowImpl, Continuation<? super SharedFlowCollectContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sharedFlowImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object resultValue) {
        this.resultValue = resultValue;
        this.labelState |= Integer.MIN_VALUE;
        // The return value of collectImpl is discarded, and COROUTINE_SUSPENDED is always
        // reported. The sign bit set just before keeps the low label bits, so label 1 becomes
        // 0x80000001.
        InteractionFlow.collectImpl(this.owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
