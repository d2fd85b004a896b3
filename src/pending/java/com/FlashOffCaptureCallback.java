/*
 * Camera2 capture callback that, each time a capture completes, builds a single request from the
 * session's current repeating capture config via FlashOffConfigs and issues it, logging it as a
 * FLASH_MODE_OFF request. All of this runs under the session lock, so the config it reads cannot
 * be swapped while the request is built and sent.
 */
package com;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;

import java.util.Collections;

public final class FlashOffCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CaptureSessionHandle session;

    public FlashOffCaptureCallback(CaptureSessionHandle captureSessionHandle) {
        this.session = captureSessionHandle;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public final void onCaptureCompleted(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull CaptureRequest captureRequest, @NonNull TotalCaptureResult totalCaptureResult) {
        // Holding the lock keeps sessionConfig stable between the null check and issuing the
        // request.
        synchronized (this.session.lock) {
            CaptureSessionHandle handle = this.session;
            SessionConfig sessionConfig = handle.sessionConfig;
            // Without a session config there is no repeating config to base the request on, so the
            // callback does nothing.
            if (sessionConfig == null) {
                return;
            }
            CaptureConfig repeatingCaptureConfig = sessionConfig.getRepeatingCaptureConfig();
            Logger.d("CaptureSession", "Submit FLASH_MODE_OFF request");
            CaptureSessionHandle handle2 = this.session;
            // getClass throws NullPointerException here if flashControl is null, before any
            // request is issued.
            handle2.flashControl.getClass();
            handle2.issueCaptureRequests(Collections.singletonList(FlashOffConfigs.create(repeatingCaptureConfig)));
        }
    }
}
