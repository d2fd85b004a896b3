/*
 * A consumer with two modes chosen by the kind passed to the constructor. Kind 0 forwards a
 * surface output event for its stored surface to DefaultSurfaceProcessor. Any other kind treats
 * the input as an audio failure for a VideoRecorder and completes the stored completer.
 */
package com;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

public final class SurfaceOutputListener implements ValueConsumer {
    public final int kind;
    public final Object owner;
    /**
     * In kind 0 this is the SurfaceOutput. In any other kind it is the completer callback.
     */
    public final Object outputSurface;

    public SurfaceOutputListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.outputSurface = obj2;
    }

    @Override // com.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Passes the processor, the stored surface and the received event to the
                // processor's static h method.
                DefaultSurfaceProcessor.h((DefaultSurfaceProcessor) this.owner, (SurfaceOutput) this.outputSurface, (SurfaceOutput.Event) obj);
                return;
            default:
                VideoRecorder recorder = (VideoRecorder) this.owner;
                CameraFutureContract.CompleterCallback completerCallback = (CameraFutureContract.CompleterCallback) this.outputSurface;
                Throwable th = (Throwable) obj;
                // Only the first audio error is recorded. Later errors return at once, and the
                // completer is not set by them.
                if (recorder.audioError == null) {
                    // A ParseFailureException marks an encoder error, and every other throwable
                    // marks a source error.
                    if (th instanceof ParseFailureException) {
                        recorder.setAudioState(VideoRecorder.AudioState.ERROR_ENCODER);
                    } else {
                        recorder.setAudioState(VideoRecorder.AudioState.ERROR_SOURCE);
                    }
                    // The error is stored before handleAudioError runs, so the handler can read
                    // it.
                    recorder.audioError = th;
                    recorder.handleAudioError();
                    // Completes with null only after the error has been handled.
                    completerCallback.set(null);
                    return;
                }
                return;
        }
    }
}
