/*
 * Wraps a CameraDevice together with a holder for an Android Handler, for use as the adapter's
 * implementation. The constructor rejects a null device; the handler holder is kept as
 * outputConfig without any null check.
 */
package com;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.Objects;

public class CameraDeviceWrapper implements CameraDeviceAdapter.Impl {
    public final CameraDevice cameraDevice;
    public final Object outputConfig;

    public static final class HandlerHolder {
        public final Handler handler;

        public HandlerHolder(@NonNull Handler handler) {
            this.handler = handler;
        }
    }

    public CameraDeviceWrapper(@NonNull CameraDevice cameraDevice, HandlerHolder handlerHolder) {
        // Fails fast with NullPointerException on a null device, before any field is assigned.
        Objects.requireNonNull(cameraDevice);
        this.cameraDevice = cameraDevice;
        this.outputConfig = handlerHolder;
    }
}
