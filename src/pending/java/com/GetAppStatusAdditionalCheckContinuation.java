/*
 * Holds the suspended state of the additionalCheck call in Middleware: the resume label, the last
 * result and a saved CallMetadata. When resumed, it re-enters the static additionalCheck with the
 * owner and itself as the continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.auth.maintenance.mvu.commandHandler.GetAppStatusCommandHandler", f = "GetAppStatusCommandHandler.kt", l = {173}, m = "additionalCheck")
public final class GetAppStatusAdditionalCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CallMetadata callbackRef;
    public int label;
    public final Middleware owner;
    public Object result;

    public GetAppStatusAdditionalCheckContinuation(Middleware owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The top bit of label tells additionalCheck that this is a resumption, so it continues
        // from the saved label instead of beginning again.
        this.label |= Integer.MIN_VALUE;
        return Middleware.additionalCheck(this.owner, null, this);
    }
}
