/*
 * Holds the suspended progress of ConfirmEmailCommandHandler.checkUserAndConfirm: the loaded user,
 * the value last resumed with, and the label recording where to continue.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.verification.email.confirm.mvu.commandHandler.ConfirmEmailCommandHandler", f = "ConfirmEmailCommandHandler.kt", l = {207, 208, 211, 210, 216}, m = "checkUserAndConfirm")
public final class CheckUserAndConfirmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UserProfile user;
    public Object result;
    public int label;
    public final ConfirmEmailCommandHandler this$0;

    public CheckUserAndConfirmContinuation(ConfirmEmailCommandHandler confirmEmailCommandHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = confirmEmailCommandHandler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this continuation as resumed. checkUserAndConfirm
        // then continues from the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ConfirmEmailCommandHandler.checkUserAndConfirm(this.this$0, null, this);
    }
}
