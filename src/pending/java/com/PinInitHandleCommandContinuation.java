/*
 * Holds the suspended state of PinInitCommandHandler.handleCommand between its suspension points.
 * invokeSuspend records the resumed result, flags the label and calls handleCommand again with
 * this object.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "com.dorledor.auth.pinLogin.mvu.commandHandler.PinInitCommandHandler", f = "PinInitCommandHandler.kt", l = {23, 23, 24}, m = "handleCommand")
public final class PinInitHandleCommandContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PinInitCommandHandler handler;

    public PinInitHandleCommandContinuation(PinInitCommandHandler handler, Continuation<? super PinInitHandleCommandContinuation> completion) {
        this.handler = handler;
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The top bit of label lets handleCommand tell a resumption through this continuation
        // apart from a new call.
        this.label |= 0x80000000;
        return this.handler.handleCommand(this);
    }
}
