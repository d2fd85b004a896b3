/*
 * Holds the resume state for a suspended QueryHandler.fetch call: the handler, the resume label
 * and the delivered result. On resume it records the result, marks the label and passes itself
 * back into fetch.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.dorledor.verification.reject.mvu.commandHandler.InitRejectVerificationCommandHandler", f = "InitRejectVerificationCommandHandler.kt", l = 21, m = "handleCommand")
public final class InitRejectVerificationContinuation extends ContinuationFrame {
    public int label;
    /**
     * The object delivered when the coroutine resumes, kept here so that fetch can read it after
     * continuing.
     */
    public Object result;
    public final QueryHandler handler;

    public InitRejectVerificationContinuation(QueryHandler initRejectVerificationCommandHandler, CoroutineContinuation<? super InitRejectVerificationContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.handler = initRejectVerificationCommandHandler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        this.result = object;
        // Setting the sign bit marks the resumption so fetch continues from its saved state rather
        // than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.handler.fetch(this);
    }
}
