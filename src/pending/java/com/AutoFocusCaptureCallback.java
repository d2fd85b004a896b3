/*
 * Waits for a capture result that confirms an autofocus mode change, then completes the
 * controller's pending completer. A result is accepted only when its CONTROL_AF_MODE equals afMode
 * and TimedSource.isSessionUpdated accepts it against timestamp; otherwise onCaptureResult returns
 * false. The completer is set and then cleared, so a later match finds null and does not complete
 * it twice.
 */
package com;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class AutoFocusCaptureCallback implements TimedSource.CaptureResultListener {
    public final CameraController controller;
    public final int afMode;
    public final long timestamp;

    public AutoFocusCaptureCallback(CameraController cameraController, int afMode, long timestamp) {
        this.controller = cameraController;
        this.afMode = afMode;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        CameraController cameraController = this.controller;
        int currentAfMode = totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE).intValue();
        if (currentAfMode != this.afMode || !TimedSource.isSessionUpdated(totalCaptureResult, this.timestamp)) {
            return false;
        }
        CameraFutureContract.CompleterCallback<Void> completerCallback = cameraController.afModeCompleter;
        if (completerCallback != null) {
            completerCallback.set(null);
            cameraController.afModeCompleter = null;
        }
        return true;
    }
}
