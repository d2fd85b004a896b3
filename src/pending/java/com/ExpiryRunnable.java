/*
 * Timeout task for a camera request: it finishes the controller with null only while the
 * controller's requestId still equals the captured one, so a timer left from an older request does
 * nothing.
 */
package com;

public final class ExpiryRunnable implements Runnable {
    public final CameraController controller;
    public final long requestId;

    public ExpiryRunnable(CameraController cameraController, long j) {
        this.controller = cameraController;
        this.requestId = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.requestId == this.controller.requestId) {
            this.controller.finish(null);
        }
    }
}
