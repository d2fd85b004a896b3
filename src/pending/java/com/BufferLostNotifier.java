/*
 * Holds the arguments of a Camera2 buffer-lost callback so that run can forward them, unchanged,
 * to the listener of the callback holder whenever it is called.
 */
package com;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class BufferLostNotifier implements Runnable {
    public final CaptureCallbackAdapter.CallbackHolder callbacks;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Surface surface;
    /**
     * Frame number of the capture whose buffer was lost, passed through as is.
     */
    public final long frameNumber;

    public BufferLostNotifier(CaptureCallbackAdapter.CallbackHolder callbackHolder, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long j) {
        this.callbacks = callbackHolder;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.surface = surface;
        this.frameNumber = j;
    }

    @Override
    public final void run() {
        // The listener is read when run executes, so whatever listener the holder has at that
        // moment receives the event, not one fixed at construction.
        this.callbacks.listener.onCaptureBufferLost(this.session, this.request, this.surface, this.frameNumber);
    }
}
