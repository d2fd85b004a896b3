/*
 * Subclasses CameraDeviceWrapper, passing the CameraDevice and HandlerHolder straight to its
 * constructor.
 */
package com;

import android.hardware.camera2.CameraDevice;

public class Camera2DeviceWrapper extends CameraDeviceWrapper {
    public Camera2DeviceWrapper(CameraDevice cameraDevice, CameraDeviceWrapper.HandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }
}
