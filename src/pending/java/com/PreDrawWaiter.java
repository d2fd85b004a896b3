/*
 * Waits until a view has a resolvable size. On each pre-draw pass it asks the resolver for a
 * PixelSize. Once a size is returned, it unregisters itself and resumes the continuation with that
 * size, at most once.
 */
package com;

import android.view.ViewTreeObserver;

import freeze.coil.size.PixelSize;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {

    public final PendingContinuation continuation;
    public final ViewSizeSource source;
    /**
     * Set on the first resume so that a later pre-draw pass cannot resume the continuation again.
     */
    public boolean resumed;
    public final ViewTreeObserver observer;

    public PreDrawWaiter(ViewSizeSource source, ViewTreeObserver observer, PendingContinuation continuation) {
        super();
        this.source = source;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        ViewSizeSource source = this.source;
        PixelSize size = SizeResolverUtils.INSTANCE.resolveSize(source);
        if (size != null) {
            ViewTreeObserver observer = this.observer;
            // A ViewTreeObserver that is no longer alive throws when used, so in that case removal
            // goes through the view's current observer.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                source.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.resumed) {
                this.resumed = true;
                Result4.Companion companion = Result4.Companion;
                this.continuation.resumeWith(size);
            }
        }

        // Returning true lets the current frame draw whether or not a size was found.
        return true;
    }
}
