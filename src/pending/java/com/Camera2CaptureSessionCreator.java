/*
 * Creates a camera capture session on the wrapped device from a platform session configuration,
 * converting the platform's CameraAccessException into CameraOperationException.
 */
package com;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class Camera2CaptureSessionCreator extends CameraSessionCreatorBase {

    public Camera2CaptureSessionCreator(CameraDevice cameraDevice, CameraDeviceWrapper.HandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }

    @Override
    public final void createSession(@NonNull SessionConfigHolder sessionConfig) throws CameraOperationException {
        SessionConfiguration sessionConfiguration = (SessionConfiguration) sessionConfig.impl.unwrap();
        // A null unwrapped configuration fails here with a NullPointerException before the device
        // is touched.
        Objects.requireNonNull(sessionConfiguration);
        try {
            device.createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException e) {
            throw new CameraOperationException(e);
        }
    }
}
