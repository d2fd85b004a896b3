/*
 * Maps an untyped camera capture result, cast to TotalCaptureResult, to a Boolean for its
 * ResultMapper consumer.
 */
package com;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultFilter implements ResultMapper {

    @Override
    public final Object apply(Object object) {
        final TotalCaptureResult result = (TotalCaptureResult) object;
        final int captureMode = ((Camera2Control.Pipeline) null).captureMode;
        return Boolean.FALSE;
    }
}
