/*
 * Continuation for the view's suspending text input session call. When resumed, it stores the
 * result, sets the top bit of label and re-enters k with itself.
 */
package com;

import androidx.compose.ui.platform.AndroidComposeView;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "androidx.compose.ui.platform.AndroidComposeView", f = "AndroidComposeView.android.kt", l = 734, m = "textInputSession")
public final class TextInputSessionContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final AndroidComposeView view;

    public TextInputSessionContinuation(AndroidComposeView androidComposeView, SuspendContinuation continuation) {
        super(continuation);
        this.view = androidComposeView;
    }

    @Override // com.SuspendContinuation
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR sets only the sign bit, so the other bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        // Whatever k returns, a result or the suspension marker, is passed back to the caller.
        return this.view.k(null, this);
    }
}
