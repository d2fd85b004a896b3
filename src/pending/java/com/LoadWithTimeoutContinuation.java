/*
 * Coroutine continuation that holds the suspended state of loadFontWithTimeout: label records the
 * resume point, result the value delivered on resume, and job a load job kept between suspensions.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugInfo(c = "androidx.compose.ui.text.font.AsyncFontListLoader", f = "FontListFontFamilyTypefaceAdapter.kt", l = 314, m = "loadWithTimeoutOrNull$ui_text")
public final class LoadWithTimeoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoadJob job;
    public Object result;
    public int label;
    public final AsyncFontLoader loader;

    public LoadWithTimeoutContinuation(AsyncFontLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption, so the called method reuses
        // this continuation instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return loader.loadFontWithTimeout(null, this);
    }
}
