/*
 * Captures the arguments of a capture-sequence-completed event so the wrapped camera callback can
 * be invoked later, on whichever thread runs this Runnable.
 */
package com;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceCompletedRunnable implements Runnable {
    public final CameraCaptureSession session;
    public final int sequenceId;
    public final long frameNumber;
    public final CameraCaptureCallbacks.CaptureSequenceCompletedCallback callback;

    public CaptureSequenceCompletedRunnable(CameraCaptureCallbacks.CaptureSequenceCompletedCallback callback, CameraCaptureSession session, int captureSequenceId, long frameNumber) {
        this.callback = callback;
        this.session = session;
        this.sequenceId = captureSequenceId;
        this.frameNumber = frameNumber;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Passes the stored session, sequence id and frame number unchanged to the wrapped
        // listener.
        this.callback.wrapped.onCaptureSequenceCompleted(this.session, this.sequenceId, this.frameNumber);
    }
}
