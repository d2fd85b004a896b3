/*
 * Runs one of eight small deferred actions on a stored target, picked by kind when run is called.
 * The target is kept as a plain Object and cast to the type each branch expects, so the kind and
 * target given to the constructor must belong together. The branches include finishing a pending
 * hover-exit dispatch on a compose view, running a pending runnable once, advancing an export
 * worker, closing a surface and showing the soft keyboard for a view.
 */
package com;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.concurrent.ScheduledFuture;

public final class AndroidViewRunnable implements Runnable {
    /**
     * Values 0 to 6 each have a branch in run and any other value reaches the default branch; a
     * target of the wrong type makes that branch's cast throw ClassCastException.
     */
    public final int kind;

    public final Object target;

    public AndroidViewRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                    // X0 is set to false before the check below, so it stays false even when that
                    // check throws.
                    androidComposeView.X0 = false;
                    MotionEvent motionEvent = androidComposeView.r0;
                    // Only an ACTION_HOVER_EXIT event (masked action 10) may be pending here;
                    // anything else throws before Y is called.
                    if (motionEvent.getActionMasked() != 10) {
                        throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                    }
                    androidComposeView.Y(motionEvent);
                    return;
                }
            case 1:
                {
                    ActivityResultOwner.PendingRunnable pending = (ActivityResultOwner.PendingRunnable) this.target;
                    Runnable runnable = pending.runnable;
                    if (runnable != null) {
                        runnable.run();
                        // The reference is cleared only after the runnable returns, so a throwing
                        // runnable stays set, while a later run after success does nothing.
                        pending.runnable = null;
                    }
                    return;
                }
            case 2:
                ((ExportWorker) this.target).processNext();
                return;
            case 3:
                Futures.i((ScheduledFuture) this.target);
                return;
            case 4:
                ((DeferrableSurface) this.target).close();
                return;
            case 5:
                {
                    View view = (View) this.target;
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the manager is looked up through
                    // the view's own context.
                    view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                    return;
                }
            case 6:
                com.ixrevan.sns.internal.core.domain.facedetector.a.a((com.ixrevan.sns.internal.core.domain.facedetector.a) this.target);
                return;
            default:
                ((io.sentry.android.core.performance.d) this.target).h();
                return;
        }
    }

    /**
     * The signal argument is dropped; only the worker is kept, and kind 2 makes run call its
     * processNext.
     */
    public AndroidViewRunnable(ExportUtils.Signal signal, ExportWorker worker) {
        this.kind = 2;
        this.target = worker;
    }
}
