/*
 * Runs one of five actions on a stored target, chosen by taskId, so one Runnable class can serve
 * several callbacks. The target must have the type its case casts to, or run throws
 * ClassCastException.
 */
package com;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.SurfaceEdge;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.concurrent.ScheduledFuture;

public final class RunnableTask2 implements Runnable {
    public final int taskId;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((CarouselLayoutManager) this.target).X0();
                return;
            case 1:
                Futures.b((ScheduledFuture) this.target);
                return;
            case 2:
                // Removes the DeferrableSurface from the static SurfaceTracker.surfaces
                // collection.
                SurfaceTracker.surfaces.remove((DeferrableSurface) this.target);
                return;
            case 3:
                SurfaceEdge.b((SurfaceEdge) this.target);
                return;
            // Every taskId outside 0 to 3 takes this branch.
            default:
                com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.c.e((com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.c) this.target);
                return;
        }
    }

    public RunnableTask2(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }
}
