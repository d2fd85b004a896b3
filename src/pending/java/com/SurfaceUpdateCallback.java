/*
 * Handles the completion of a video-capture surface update by moving the capture's stream state to
 * streaming or non-streaming and notifying its listener.
 */
package com;

import androidx.annotation.NonNull;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import java.util.concurrent.CancellationException;

public final class SurfaceUpdateCallback implements FutureCallback {
    public final VideoCaptureUseCase this$0;
    public final FutureBuilder.TrackedFuture val$surfaceToClose;
    public final boolean val$streaming;

    public SurfaceUpdateCallback(VideoCaptureUseCase videoCapture, FutureBuilder.TrackedFuture future, boolean z) {
        this.this$0 = videoCapture;
        this.val$surfaceToClose = future;
        this.val$streaming = z;
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public final void onFailure(@NonNull Throwable th) {
        // Cancellation is not logged; any other failure is logged, and in both cases the state is
        // left unchanged.
        if (!(th instanceof CancellationException)) {
            Logger.e("VideoCapture", "Surface update completed with unexpected exception", th);
        }
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public final void onSuccess(Object obj) {
        VideoCaptureUseCase videoCapture = this.this$0;
        // Acts only when the completed update still belongs to the current surface and the stream
        // is not inactive, so a stale update cannot overwrite newer state.
        if (this.val$surfaceToClose == videoCapture.currentSurface && videoCapture.streamState != RecordingState.State.INACTIVE) {
            RecordingState.State state = this.val$streaming ? RecordingState.State.ACTIVE_STREAMING : RecordingState.State.ACTIVE_NON_STREAMING;
            // The listener hears only real transitions, so a repeated success with the same
            // streaming flag changes nothing.
            if (state != videoCapture.streamState) {
                videoCapture.streamState = state;
                videoCapture.getListener().onStateChanged(state);
            }
        }
    }
}
