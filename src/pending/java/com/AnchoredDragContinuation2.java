/*
 * Continuation for a suspended anchoredDrag call on a DraggableAnchorsState. On resume,
 * invokeSuspend stores the incoming result, sets the high bit of label, and calls anchoredDrag
 * again with null arguments and this object, so the call can continue from the state kept here
 * rather than start over.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.material3.internal.AnchoredDraggableState", f = "AnchoredDraggable.kt", l = 567, m = "anchoredDrag")
public final class AnchoredDragContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DraggableAnchorsState savedState;
    public Object result;
    public int label;
    public final DraggableAnchorsState<Object> owner;

    public AnchoredDragContinuation2(DraggableAnchorsState state, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = state;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The high bit on label marks this continuation as resumed; the remaining bits keep the
        // saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.anchoredDrag(null, null, null, this);
    }
}
