/*
 * Continuation state for the suspending toImageBitmap call on FrameRenderer, keeping the last
 * result and the label between resumptions.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ai0(c = "androidx.compose.ui.graphics.layer.GraphicsLayer", f = "AndroidGraphicsLayer.android.kt", l = {869},
        m = "toImageBitmap")
public final class ToImageBitmapContinuation extends T70 {
    public Object result;
    public int label;
    public final FrameRenderer owner;

    public ToImageBitmapContinuation(FrameRenderer frameRenderer, T70 continuation) {
        super(continuation);
        this.owner = frameRenderer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit is set on label before owner.i is called again with this object, so i can
        // tell it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(this);
    }
}
