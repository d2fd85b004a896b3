/*
 * Continuation for a suspended tryAwaitRelease call on a PressGestureScopeImpl: it holds the
 * resume result and a label, and resumes by calling tryAwaitRelease again with itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(
        c = "androidx.compose.foundation.gestures.PressGestureScopeImpl",
        f = "TapGestureDetector.kt",
        l = {540},
        m = "tryAwaitRelease"
)
public final class TryAwaitReleaseContinuation extends SuspendContinuation {

    public Object result;
    public int label;
    public final PressGestureScopeImpl scope;

    public TryAwaitReleaseContinuation(PressGestureScopeImpl scope, SuspendContinuation completion) {
        super(completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit of label and leaves its lower bits
        // unchanged, before control re-enters tryAwaitRelease with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.scope.tryAwaitRelease(this);
    }
}
