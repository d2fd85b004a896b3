/*
 * One-shot attach listener: on the first attach it unregisters itself and reports the view to
 * ViewCompatUtils.attachTracker, so later attaches of that view are not reported by this listener.
 * Detaching is ignored.
 */
package com;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class ViewAttachCleanupListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(@NonNull View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewCompatUtils.viewStates;
        ViewCompatUtils.attachTracker.onViewAttached(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
