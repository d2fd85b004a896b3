/*
 * Holds the suspended state of an anchoredDrag call on AnchoredDraggableState so the call can
 * resume. invokeSuspend stores the delivered result, marks the label, and re-enters anchoredDrag
 * with this object as its continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "androidx.compose.material3.internal.AnchoredDraggableState", f = "AnchoredDraggable.kt", l = 520, m = "anchoredDrag")
public final class AnchoredDragContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public AnchoredDraggableState anchoredState;
    public final AnchoredDraggableState<Object> owner;

    public AnchoredDragContinuation(AnchoredDraggableState state, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        this.owner = state;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the top bit of label signals to anchoredDrag that it is resuming with this
        // continuation rather than starting a new call.
        this.label |= 0x80000000;
        return this.owner.anchoredDrag(null, null, this);
    }
}
