/*
 * Holds the suspended state of an animateScrollToPage call: the resume label, the last result, and
 * the saved pager state and target page. When resumed, it re-enters the owner's method with itself
 * as the continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.foundation.pager.PagerState", f = "PagerState.kt", l = {612, 619}, m = "animateScrollToPage")
public final class AnimateScrollToPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final SpringConfig owner;
    public Object result;
    public ShimmerGradient pagerState;
    public int targetPage;

    public AnimateScrollToPageContinuation(SpringConfig owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the top bit of label lets the owner's method recognise this continuation as a
        // resumption and continue from the saved label rather than start over.
        this.label |= Integer.MIN_VALUE;
        return owner.animateScrollToPage(0, null, this);
    }
}
