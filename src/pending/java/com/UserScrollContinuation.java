/*
 * A continuation for a suspended userScroll call that keeps its scroll controller. When resumed,
 * it stores the value in result, sets the top bit of label, and calls runScroll on that controller
 * again with null arguments and itself as the continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@SuspendMetadata(c = "androidx.compose.foundation.gestures.MouseWheelScrollingLogic", f = "MouseWheelScrollable.kt", l = 122, m = "userScroll")
public final class UserScrollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final WheelScrollController logic;

    public UserScrollContinuation(WheelScrollController wheelScrollController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.logic = wheelScrollController;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.logic.runScroll(null, null, this);
    }
}
