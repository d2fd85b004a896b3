/*
 * Passes a future's outcome to a completer. A failure forwards the throwable, and a success
 * completes with the CameraX instance captured at construction.
 */
package com;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import org.jetbrains.annotations.NotNull;

public final class CameraXCallback implements FutureCallback {
    public final CameraFutureContract.CompleterCallback<CameraX> completer;
    public final CameraX camera;

    public CameraXCallback(CameraX cameraX, CameraFutureContract.CompleterCallback completerCallback) {
        this.completer = completerCallback;
        this.camera = cameraX;
    }

    @Override
    public final void onFailure(@NotNull Throwable th) {
        this.completer.setException(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The future's own result is discarded, so the completer always gets the stored camera.
        this.completer.set(this.camera);
    }
}
