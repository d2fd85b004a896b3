/*
 * Continuation for a suspending card-status fetch. When resumed, it stores the result and calls
 * fetchCardStatus again with itself, so that method can continue from its saved label.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.cardVerification.main.mvu.commandHandler.CardVerificationRequestCardCommandHandler", f = "CardVerificationRequestCardCommandHandler.kt", l = 16, m = "handleCommand")
public final class HandleCommandContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int labelState;
    public final CardVerificationEffectHandler handler;
    public Object result;

    public HandleCommandContinuation4(CardVerificationEffectHandler cardVerificationEffectHandler, Continuation<? super HandleCommandContinuation4> continuation) {
        super((Continuation) continuation);
        this.handler = cardVerificationEffectHandler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entry; this is how the Kotlin coroutine
        // convention marks a resumed call.
        this.labelState |= Integer.MIN_VALUE;
        return this.handler.fetchCardStatus(this);
    }
}
