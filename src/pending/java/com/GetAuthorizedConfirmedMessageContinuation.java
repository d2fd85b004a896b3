/*
 * Holds the suspension state for ConfirmEmailCommandHandler.getAuthorizedConfirmedMessage, namely
 * the latest resumed result and a label. On resumption it re-enters that method with itself as the
 * continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.dorledor.verification.email.confirm.mvu.commandHandler.ConfirmEmailCommandHandler", f = "ConfirmEmailCommandHandler.kt", l = {222}, m = "getAuthorizedConfirmedMessage")
public final class GetAuthorizedConfirmedMessageContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final ConfirmEmailCommandHandler owner;

    public GetAuthorizedConfirmedMessageContinuation(ConfirmEmailCommandHandler owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // The resumed value must be stored before re-entry, since the owner's method receives only
        // this object.
        this.result = result;
        label = label | 0x80000000;
        return owner.getAuthorizedConfirmedMessage(this);
    }
}
