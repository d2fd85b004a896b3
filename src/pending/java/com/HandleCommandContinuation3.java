/*
 * Suspension frame for FundsPendingInfoCommandHandler.handleCommand. It holds the handler, the
 * label and the last result, and on resume it calls back into that method.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "com.dorledor.funds.main.mvu.commandHandlers.FundsPendingInfoCommandHandler", f = "FundsPendingInfoCommandHandler.kt", l = 25, m = "handleCommand")
public final class HandleCommandContinuation3 extends ContinuationFrame {
    public int label;
    public Object result;
    public final FundsPendingInfoCommandHandler handler;

    public HandleCommandContinuation3(FundsPendingInfoCommandHandler handler, SuspendContinuation<? super HandleCommandContinuation3> continuation) {
        super((SuspendContinuation) continuation);
        this.handler = handler;
    }

    @Override // com.ContinuationFrame
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so handleCommand picks up from the saved
        // label and does not start over.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleCommand(this);
    }
}
