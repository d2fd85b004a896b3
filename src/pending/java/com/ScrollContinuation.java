/*
 * Holds a suspended LazyGridState.scroll call. It saves the priority, the action and the last
 * result between suspensions so that scroll can resume where it stopped.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "androidx.compose.foundation.lazy.grid.LazyGridState", f = "LazyGridState.kt", l = {475, 476}, m = "scroll")
public final class ScrollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ScrollPriority priority;
    public ScrollAction action;
    public Object result;
    public int label;
    public final LazyGridState owner;

    public ScrollContinuation(LazyGridState lazyGridState, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = lazyGridState;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as a resumption, so scroll continues with
        // these saved fields rather than starting a new frame.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are not used on resumption; scroll reads its state from this
        // continuation.
        return this.owner.scroll(null, null, this);
    }
}
