/*
 * Continuation for the suspend function named restartable in AnchoredDraggable.kt, holding its
 * resume label and last result.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.foundation.gestures.AnchoredDraggableKt", f = "AnchoredDraggable.kt", l = 1542, m = "restartable")
public final class RestartableSuspendImpl<I> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    // Always throws; only the constructor taking a continuation is usable.
    public RestartableSuspendImpl() {
        super(null);
        throw null;
    }

    public RestartableSuspendImpl(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit tells the state machine that this continuation is being resumed,
        // and the function is then re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.foundation.gestures.a.c(null, null, this);
    }
}
