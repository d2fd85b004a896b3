/*
 * Digital zoom for a camera, done by cropping the sensor's active array around its centre.
 * setZoomRatio computes and stores the crop and records a completer that stays pending until a
 * capture result shows the same crop. applyTo writes the current crop into each capture request.
 * Only one zoom request is pending at a time: a newer one or reset fails the older completer with
 * OperationCanceledException.
 */
package com;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.Config;

public final class ZoomControlImpl implements ZoomControls.ZoomControl {
    public final CameraProperties cameraProperties;
    /**
     * Null means no zoom has been set since construction or reset; applyTo then leaves the crop
     * region unset.
     */
    public Rect cropRect = null;
    /**
     * Crop region whose arrival in a capture result completes zoomCompleter.
     */
    public Rect pendingCropRect = null;
    public FutureAdapter.FutureCompleter<Void> zoomCompleter;

    public ZoomControlImpl(@NonNull CameraProperties cameraProperties) {
        this.cameraProperties = cameraProperties;
    }

    @Override
    public final void applyTo(@NonNull CaptureRequestOptions.CaptureRequestBuilder captureRequestBuilder) {
        Rect rect = this.cropRect;
        if (rect != null) {
            // Set with REQUIRED priority, only once a zoom has been applied.
            captureRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect, Config.OptionPriority.REQUIRED);
        }
    }

    @Override
    @NonNull
    public final Rect getCropRect() {
        Rect rect = this.cropRect;
        if (rect != null) {
            return rect;
        }
        Rect rect2 = this.cameraProperties.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Fails with a NullPointerException if the camera reports no active array size.
        rect2.getClass();
        return rect2;
    }

    @Override
    public final float getMaxZoomRatio() {
        Float f = this.cameraProperties.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        // Missing values and values below 1.0 both report 1.0, so the maximum is never below
        // getMinZoomRatio.
        if (f.floatValue() < 1.0f) {
            return 1.0f;
        }
        return f.floatValue();
    }

    @Override
    public final float getMinZoomRatio() {
        return 1.0f;
    }

    @Override
    public final void onCaptureResult(@NonNull TotalCaptureResult totalCaptureResult) {
        Rect rect;
        // Results are only checked while a zoom request is pending.
        if (this.zoomCompleter == null) {
            return;
        }
        CaptureRequest request = totalCaptureResult.getRequest();
        if (request == null) {
            rect = null;
        } else {
            rect = request.get(CaptureRequest.SCALER_CROP_REGION);
        }
        Rect rect2 = this.pendingCropRect;
        // The pending zoom completes only when the request's crop region equals the pending one;
        // results from earlier requests are ignored.
        if (rect2 != null && rect2.equals(rect)) {
            this.zoomCompleter.set(null);
            this.zoomCompleter = null;
            this.pendingCropRect = null;
        }
    }

    @Override
    public final void reset() {
        this.pendingCropRect = null;
        this.cropRect = null;
        FutureAdapter.FutureCompleter<Void> futureCompleter = this.zoomCompleter;
        if (futureCompleter != null) {
            // A pending zoom fails here, so its caller is not left waiting after the crop is
            // cleared.
            futureCompleter.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            this.zoomCompleter = null;
        }
    }

    @Override
    public final void setZoomRatio(float f, @NonNull FutureAdapter.FutureCompleter<Void> futureCompleter) {
        Rect rect = this.cameraProperties.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect.getClass();
        // Centred crop: a 4000x3000 array at ratio 2 gives width 2000, height 1500 and margins
        // 1000 and 750, so Rect(1000, 750, 3000, 2250). Each edge is truncated to an int.
        float width = rect.width() / f;
        float height = rect.height() / f;
        float width2 = (rect.width() - width) / 2.0f;
        float height2 = (rect.height() - height) / 2.0f;
        Rect rect2 = new Rect((int) width2, (int) height2, (int) (width2 + width), (int) (height2 + height));
        this.cropRect = rect2;
        FutureAdapter.FutureCompleter<Void> futureCompleter2 = this.zoomCompleter;
        if (futureCompleter2 != null) {
            // The earlier request is failed but its completer is replaced just below, so only the
            // newest zoom can complete.
            futureCompleter2.setException(new CameraControl.OperationCanceledException("There is a new zoomRatio being set"));
        }
        this.pendingCropRect = rect2;
        this.zoomCompleter = futureCompleter;
    }
}
