/*
 * Holds the suspended state of ScrollingLogic.doFlingAnimation: L$0 and label survive across
 * suspension, and invokeSuspend resumes the call with this object.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.foundation.gestures.ScrollingLogic", f = "Scrollable.kt", l = {800}, m = "doFlingAnimation-QWom1Mo")
public final class FlingAnimationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResultHolder L$0;
    public Object result;
    public int label;
    public final ScrollingLogic this$0;

    public FlingAnimationContinuation(ScrollingLogic scrollingLogic, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = scrollingLogic;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit of label marks this call as a resumption rather than a fresh invocation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doFlingAnimation(0L, this);
    }
}
