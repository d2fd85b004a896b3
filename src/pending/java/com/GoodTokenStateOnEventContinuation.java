/*
 * A coroutine continuation that keeps the suspension state of the onEvent call on the handler in
 * this$0 and re-enters that call when it resumes.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.pellaza.authData.token.tokenStateMachine.states.GoodTokenState", f = "GoodTokenState.kt", l = {33, 35, 36}, m = "onEvent")
public final class GoodTokenStateOnEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Result2.Refresh event;
    public Object result;
    public int label;
    public final StateCommandHandler this$0;

    public GoodTokenStateOnEventContinuation(StateCommandHandler stateCommandHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = stateCommandHandler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so onEvent reuses this continuation
        // and takes its saved state from the fields instead of from the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onEvent(null, this);
    }
}
