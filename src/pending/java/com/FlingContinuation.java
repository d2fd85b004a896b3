/*
 * Saved state of a suspended AnchoredDragNode.fling call; resuming stores the result and re-enters
 * fling with this same frame.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "androidx.compose.foundation.gestures.AnchoredDraggableNode", f = "AnchoredDraggable.kt", l = {456, 459}, m = "fling")
public final class FlingContinuation extends ContinuationFrame {
    public ValueRef L$0;
    public Object result;
    public int label;
    public final AnchoredDragNode<Object> this$0;

    public FlingContinuation(AnchoredDragNode node, ContinuationFrame completion) {
        super(completion);
        this.this$0 = node;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit flags the re-entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AnchoredDragNode.fling(this.this$0, 0.0f, this);
    }
}
