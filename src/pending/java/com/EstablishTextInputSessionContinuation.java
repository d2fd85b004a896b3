/*
 * Keeps the resume state for the suspending establishTextInputSession. On resume it stores the
 * result and re-enters that function with itself as the continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.ui.platform.PlatformTextInputModifierNodeKt", f = "PlatformTextInputModifierNode.kt", l = 136, m = "establishTextInputSession")
public final class EstablishTextInputSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of label marks the re-entry as a resume of this continuation rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        PlatformTextInputModifierNodeKt.establishTextInputSession(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * This constructor always throws a NullPointerException, so instances come only from the
     * completion constructor.
     */
    public EstablishTextInputSessionContinuation() {
        super(null);
        throw null;
    }

    public EstablishTextInputSessionContinuation(Continuation completion) {
        super(completion);
    }
}
