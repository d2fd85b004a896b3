/*
 * Forwards camera characteristic queries and open requests to the camera manager held by the
 * parent class. Each method converts the checked CameraAccessException into
 * CameraAccessCompatException, so callers handle one exception type.
 */
package com;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class CameraManagerWrapper2 extends CameraManagerWrapper {
    public CameraManagerWrapper2(Context context, CameraAccess.Params cameraStrategy) {
        super(context, cameraStrategy);
    }

    @Override
    @NonNull
    public final CameraCharacteristics getCameraCharacteristics(
        @NonNull String cameraId
    ) throws CameraAccessCompatException {
        try {
            // Only CameraAccessException is converted; runtime exceptions pass through unchanged.
            return this.cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessCompatException(e);
        }
    }

    @Override
    public final void openCamera(
        @NonNull String cameraId,
        @NonNull Executor executor,
        @NonNull CameraDevice.StateCallback callback
    ) throws CameraAccessCompatException {
        try {
            // The executor overload runs the state callbacks on the given executor.
            this.cameraManager.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraAccessCompatException(e);
        }
    }
}
