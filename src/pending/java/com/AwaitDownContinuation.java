/*
 * Holds the resumption state for SelectionGestureUtils.awaitDown: the last result, a label and a
 * pointer scope. On resumption it stores the result and re-enters awaitDown with itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "androidx.compose.foundation.text.selection.SelectionGesturesKt", f = "SelectionGestures.kt", l = {432}, m = "awaitDown")
public final class AwaitDownContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public CoroutineScopeCtx pointer;

    // Not meant to be used; always fails.
    public AwaitDownContinuation() {
        super(null);
        throw null;
    }

    public AwaitDownContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the top bit leaves the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return SelectionGestureUtils.awaitDown(null, this);
    }
}
