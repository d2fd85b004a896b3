/*
 * Holds the suspended state of an animate-with-decay coroutine: the last resumed result, the state
 * machine label, and the draggable state and target position kept across suspension.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationDebugInfo(
   c = "androidx.compose.foundation.gestures.AnchoredDraggableKt",
   f = "AnchoredDraggable.kt",
   l = 1378,
   m = "animateToWithDecay"
)
public final class AnimateToWithDecayContinuation2<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public AnchoredDraggableState2 state;
    public float targetPosition;

    public AnimateToWithDecayContinuation2() {
        if (true) {
            throw null;
        }
        super(null);
    }

    public AnimateToWithDecayContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resumed, so the suspend
        // function continues from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.foundation.gestures.a.e(null, null, 0.0F, null, null, this);
    }
}
