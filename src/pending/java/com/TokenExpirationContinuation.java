/*
 * Continuation state for the suspend function startListeningTokenExpiration. It keeps the resumed
 * result and a label, and each resume calls back into that function with itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.webview.feature.FeatureWebviewViewModel", f = "FeatureWebviewViewModel.kt", l = 203, m = "startListeningTokenExpiration")
public final class TokenExpirationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final com.dorledor.webview.feature.FeatureWebviewViewModel outer;

    public TokenExpirationContinuation(com.dorledor.webview.feature.FeatureWebviewViewModel outer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit of label before calling back in, the flag Kotlin suspend functions
        // check to tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return com.dorledor.webview.feature.FeatureWebviewViewModel.startListeningTokenExpiration(this.outer, this);
    }
}
