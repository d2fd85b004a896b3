/*
 * Drives a view's property animator through a weak reference, so this helper does not keep the
 * view alive. Each method fetches the view and, when it is still reachable, applies one setting to
 * its animator. Once the view has been collected, every call does nothing.
 */
package com;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
    public final WeakReference<View> viewRef;

    public WeakViewAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    @NonNull
    public final void setAlpha(float f) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    @NonNull
    public final void setTranslationY(float f) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }

    public final void cancel2() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    @NonNull
    public final void setDuration2(long j) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    @NonNull
    public final void setListener2(AnimatorCallbacks animatorCallbacks) {
        View view = this.viewRef.get();
        if (view != null) {
            if (animatorCallbacks != null) {
                // A null callbacks argument clears the listener, otherwise the bridge receives
                // both the callbacks and the view.
                view.animate().setListener(new AnimatorListenerBridge(animatorCallbacks, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }
}
