/*
 * Runnable that must run on the main thread. It marks a pending surface update as cancelled and
 * removes the capture callback from the session config builder.
 */
package com;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceUpdateCanceller implements Runnable {
    public final AtomicBoolean cancelled;
    public final SessionConfig.Builder sessionConfig;
    public final SurfaceCaptureCallback callback;

    public SurfaceUpdateCanceller(AtomicBoolean atomicBoolean, SessionConfig.Builder builder, SurfaceCaptureCallback captureCallback) {
        this.cancelled = atomicBoolean;
        this.sessionConfig = builder;
        this.callback = captureCallback;
    }

    @Override
    public final void run() {
        StateChecks.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
        // The shared AtomicBoolean lets other threads see the cancellation without locking.
        this.cancelled.set(true);
        this.sessionConfig.removeCameraCaptureCallback(this.callback);
    }
}
