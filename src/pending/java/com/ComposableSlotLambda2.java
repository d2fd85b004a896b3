/*
 * Composable slot lambda that builds a remembered content lambda from the toast holder and style
 * captured at construction, then hands it to the captured toaster's render with the current
 * composer.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableSlotLambda2 implements ComposableContentFunction {
    public final CustomToasterImpl toaster;
    public final ValueHolder<CustomToasterImpl.ToastItem> toasts;
    public final CustomToasterImpl.ToastStyle style;

    public ComposableSlotLambda2(CustomToasterImpl customToasterImpl, ValueHolder<CustomToasterImpl.ToastItem> toasts, CustomToasterImpl.ToastStyle style) {
        this.toaster = customToasterImpl;
        this.toasts = toasts;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Marker6 marker6 = (Marker6) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // The ToastContent wraps the same toast holder and style on every invocation, so rendering
        // follows whatever the holder currently contains.
        androidx.compose.runtime.internal.ComposableLambda content = ComposeUtils2.rememberComposableLambda(815098174, true, new ToastContent(this.toasts, this.style), composer);
        this.toaster.render(content, composer, 6);
        return Unit.INSTANCE;
    }
}
