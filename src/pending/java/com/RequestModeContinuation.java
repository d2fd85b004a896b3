/*
 * Continuation state for a suspend call on VerificationUseCase. It holds the resumed result, the
 * label and a saved RequestState, and on resumption it re-enters emitVerificationState with
 * itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.verification.full.checker.mvu.commandHandler.InitFullVerificationCheckerCommandHandler", f = "InitFullVerificationCheckerCommandHandler.kt", l = {85, 87, 89, 112}, m = "requestMode")
public final class RequestModeContinuation extends Continuation2 {
    public RequestState state;
    public final VerificationUseCase handler;
    public Object result;
    public int label;

    public RequestModeContinuation(VerificationUseCase handler, Continuation2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets the function pick up from the step its label records.
        return VerificationUseCase.emitVerificationState(this.handler, null, this);
    }
}
