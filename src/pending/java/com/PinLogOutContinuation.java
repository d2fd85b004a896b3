/*
 * Suspension frame for PinLogOutCommandHandler.handleCommand. It holds the handler, the step label
 * and the latest resumed result, and resuming it calls back into handleCommand with the frame
 * itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.dorledor.auth.pinLogin.mvu.commandHandler.PinLogOutCommandHandler", f = "PinLogOutCommandHandler.kt", l = {34, 47}, m = "handleCommand")
public final class PinLogOutContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final PinLogOutCommandHandler handler;

    public PinLogOutContinuation(PinLogOutCommandHandler pinLogOutCommandHandler, CoroutineContinuation<? super PinLogOutContinuation> continuation2) {
        this.handler = pinLogOutCommandHandler;
        super((CoroutineContinuation) continuation2);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        this.result = object;
        // The sign bit of label is set before re-entering handleCommand, which then receives this
        // frame with result already stored.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleCommand(this);
    }
}
