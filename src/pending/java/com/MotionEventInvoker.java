/*
 * Captures a motion event and a compose view in a no-argument lambda; invoking it later passes
 * both to a static AndroidComposeView method and returns that method's result.
 */
package com;

import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function0;

public final class MotionEventInvoker extends kotlin.jvm.internal.Lambda implements Function0 {
    public final AndroidComposeView view;
    public final MotionEvent motionEvent;

    public MotionEventInvoker(MotionEvent motionEvent, AndroidComposeView androidComposeView) {
        super(0);
        this.view = androidComposeView;
        this.motionEvent = motionEvent;
    }

    @Override
    public final Object invoke() {
        return AndroidComposeView.F(this.motionEvent, this.view);
    }
}
