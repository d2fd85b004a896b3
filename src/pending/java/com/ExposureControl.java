/*
 * Tracks exposure-compensation work on a camera. A pending completer and a camera listener stand
 * for a request in flight, and cancelPending tears both down so that a new request can replace
 * them.
 */
package com;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraControl;

import java.util.concurrent.Executor;

public final class ExposureControl {
    public boolean active;
    @NonNull
    public final TimedSource camera;
    @NonNull
    public final Executor executor;
    @NonNull
    public final ExposureHelper helper;
    public ExposureCallback pendingCallback;
    public FutureBridge.Completer<Integer> pendingCompleter;

    public ExposureControl(@NonNull TimedSource cameraControlInternal, @NonNull CharacteristicsSource cameraCharacteristicsCompat, @NonNull Executor executor) {
        this.active = false;
        this.camera = cameraControlInternal;
        this.helper = new ExposureHelper(cameraCharacteristicsCompat);
        this.executor = executor;
    }

    /**
     * Fails the pending future with OperationCanceledException and detaches the pending listener,
     * nulling each field so that a second call does nothing. Either field may be null on its own.
     */
    public final void cancelPending() {
        FutureBridge.Completer<Integer> completer0 = this.pendingCompleter;
        if(completer0 != null) {
            completer0.setException(new CameraControl.OperationCanceledException("Cancelled by another setExposureCompensationIndex()"));
            this.pendingCompleter = null;
        }
        ExposureCallback callback = this.pendingCallback;
        if(callback != null) {
            this.camera.removeListener(callback);
            this.pendingCallback = null;
        }
    }
}
