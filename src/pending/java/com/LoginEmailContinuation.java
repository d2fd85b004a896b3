/*
 * Coroutine continuation for PinLoginCommandHandler.loginEmail. It keeps the handler, the value
 * the coroutine resumes with and a state label.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.auth.pinLogin.mvu.commandHandler.PinLoginCommandHandler", f = "PinLoginCommandHandler.kt", l = 41, m = "loginEmail")
public final class LoginEmailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PinLoginCommandHandler handler;
    public Object result;
    public int label;

    public LoginEmailContinuation(PinLoginCommandHandler handler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered loginEmail, under the Kotlin
        // coroutine convention, that it is resuming with this continuation. Its arguments are null
        // because the state is restored from the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.handler.loginEmail(null, null, this);
    }
}
