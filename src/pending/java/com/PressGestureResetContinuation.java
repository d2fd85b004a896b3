/*
 * Continuation object for a suspending call to awaitAndReset. It keeps the resume value and the
 * state label between suspensions.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.foundation.gestures.PressGestureScopeImpl", f = "TapGestureDetector.kt", l = {527}, m = "reset")
public final class PressGestureResetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendableDensity owner;

    public PressGestureResetContinuation(SuspendableDensity suspendableDensity, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = suspendableDensity;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, so awaitAndReset continues
        // from its saved state instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitAndReset(this);
    }
}
