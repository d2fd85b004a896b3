/*
 * Runnable that performs one of six deferred actions chosen by kind, casting the stored target to
 * the type that action needs.
 */
package com;

import android.view.View;

import androidx.camera.core.SurfaceRequest;

public final class DeferredAction4 implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind selects both the action and the expected target type, so a mismatched target throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                view.requestFocus();
                // After requesting focus, a second step is posted to the view's message queue, so
                // it runs after the focus request has been made.
                view.post(new AndroidViewRunnable(5, view));
                break;
            case 1:
                com.microsoft.clarity.i.L.a((com.microsoft.clarity.i.L) this.target);
                break;
            case 2:
                ((androidx.media3.ui.c) this.target).o();
                break;
            case 3:
                // Kind 3 reads the flush timeout from the target and passes it to the current
                // scopes.
                long flushTimeoutMillis = ((io.sentry.D) this.target).getFlushTimeoutMillis();
                io.sentry.Sentry.getCurrentScopes().g(flushTimeoutMillis);
                break;
            case 4:
                SurfaceRequest.d((SurfaceRequest) this.target);
                break;
            // Any kind above 4 treats the target as a ResettableListener and notifies it of a
            // reset.
            default:
                ((ResettableListener) this.target).notifyReset();
        }
    }
}
