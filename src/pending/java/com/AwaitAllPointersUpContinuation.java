/*
 * Continuation state for the suspending awaitAllPointersUp call; it holds the scope, pointer
 * event, result and label so the call can resume where it left off.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(c = "androidx.compose.foundation.gestures.ForEachGestureKt", f = "ForEachGesture.kt", l = {84}, m = "awaitAllPointersUp")
public final class AwaitAllPointersUpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CoroutineScopeCtx scope;
    public DispatcherKeys pointerEvent;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so the callee reads its saved state from this
        // object rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return PointerGestures.awaitAllPointersUp(null, null, this);
    }

    // Not meant to be used; always throws.
    public AwaitAllPointersUpContinuation() {
        super(null);
        throw null;
    }

    public AwaitAllPointersUpContinuation(Continuation continuation) {
        super(continuation);
    }
}
