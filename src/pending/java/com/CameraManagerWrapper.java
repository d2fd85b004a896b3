/*
 * Forwards camera manager calls to the underlying platform service and turns certain failures into
 * the checked CameraAccessFailure. A CameraAccessException from opening a camera is always
 * wrapped. A bare RuntimeException is wrapped only when it matches the API 28 shutter-sound
 * signature. Other runtime exceptions, including IllegalArgumentException and SecurityException,
 * propagate unchanged.
 */
package com;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class CameraManagerWrapper extends BaseCameraManager {
    // Matches the plain RuntimeException that API 28 throws from _enableShutterSound
    public static boolean isShutterSoundBug(@NonNull RuntimeException runtimeException) {
        StackTraceElement[] stackTrace;
        // Checks short-circuit left to right, and stackTrace is assigned inside the condition. A
        // subclass of RuntimeException, a null or empty trace, or any other top frame returns
        // false. So does any SDK level other than 28.
        return Build.VERSION.SDK_INT == 28 && runtimeException.getClass().equals(RuntimeException.class) && (stackTrace = runtimeException.getStackTrace()) != null && stackTrace.length > 0 && "_enableShutterSound".equals(stackTrace[0].getMethodName());
    }

    @Override
    public final void registerAvailabilityCallback(@NonNull Executor executor, @NonNull CameraImpl.AvailabilityListener availabilityCallback) {
        cameraManager.registerAvailabilityCallback(executor, availabilityCallback);
    }

    @Override
    @NonNull
    public CameraCharacteristics getCameraCharacteristics(@NonNull String cameraId) throws CameraAccessFailure {
        try {
            // Only the shutter-sound case is converted. Any other runtime exception from the base
            // lookup is rethrown as is.
            return super.getCameraCharacteristics(cameraId);
        } catch (RuntimeException e) {
            if (isShutterSoundBug(e)) {
                throw new CameraAccessFailure(e);
            }
            throw e;
        }
    }

    @Override
    public final void unregisterAvailabilityCallback(@NonNull CameraManager.AvailabilityCallback availabilityCallback) {
        cameraManager.unregisterAvailabilityCallback(availabilityCallback);
    }

    public CameraManagerWrapper(@NonNull Context context, @NonNull BaseCameraManager.Config config) {
        super(context, config);
    }

    @Override
    public void openCamera(@NonNull String cameraId, @NonNull Executor executor, @NonNull CameraDevice.StateCallback callback) throws CameraAccessFailure {
        try {
            // Calls the platform manager directly with the caller's executor rather than going
            // through the base class.
            cameraManager.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        } catch (IllegalArgumentException | SecurityException e) {
            // This clause sits ahead of the RuntimeException clause, so these exceptions pass
            // through unwrapped. isShutterSoundBug would also reject them, since it requires the
            // exact RuntimeException class.
            throw e;
        } catch (RuntimeException e) {
            if (isShutterSoundBug(e)) {
                throw new CameraAccessFailure(e);
            }
            throw e;
        }
    }
}
