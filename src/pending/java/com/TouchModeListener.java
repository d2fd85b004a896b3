/*
 * Forwards view-tree touch-mode changes into an input-mode state value held by the Compose view.
 */
package com;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final void onTouchModeChanged(boolean z) {
        ItemCounter itemCounter = this.view.o0;
        ((MutableStateValue) itemCounter.count).setValue(new InputMode(z ? 1 : 2));
    }
}
