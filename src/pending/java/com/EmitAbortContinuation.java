/*
 * Kotlin coroutine frame for the emitAbort suspend helper in the flow limit code. It holds the
 * spilled local, the resumed result and the label state.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__LimitKt", f = "Limit.kt", l = 71, m = "emitAbort$FlowKt__LimitKt")
public final class EmitAbortContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spilled;
    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption before emitAbort is re-entered with
        // this frame.
        this.labelState |= Integer.MIN_VALUE;
        CoreUtils.emitAbort(null, null, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    // This constructor always fails.
    public EmitAbortContinuation() {
        super(null);
        throw null;
    }

    public EmitAbortContinuation(Continuation continuation) {
        super(continuation);
    }
}
