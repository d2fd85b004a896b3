/*
 * Holds the suspended locals of needToSendLinkState on ConfirmEmailCommandHandler: the state
 * collector, the linkSent flag, the result it resumes with, and the label in resultIndex.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.dorledor.verification.email.confirm.mvu.commandHandler.ConfirmEmailCommandHandler", f = "ConfirmEmailCommandHandler.kt", l = {174,
        175, 185}, m = "needToSendLinkState")
public final class NeedToSendLinkStateContinuation extends SuspendContinuation {
    public StateCollector state;
    public boolean linkSent;
    public Object result;
    public int resultIndex;
    public final ConfirmEmailCommandHandler handler;

    public NeedToSendLinkStateContinuation(ConfirmEmailCommandHandler handler, SuspendContinuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit on the label tells needToSendLinkState that it is resuming with this
        // object, so it continues from the state saved here instead of starting a new call.
        this.resultIndex |= Integer.MIN_VALUE;
        return ConfirmEmailCommandHandler.needToSendLinkState(this.handler, null, false, this);
    }
}
