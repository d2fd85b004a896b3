/*
 * Converts preview coordinates into metering points through a matrix, and returns the shared
 * DEFAULT_POINT at (2, 2) while no matrix is set.
 */
package com;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.camera.core.MeteringPointFactory;

public final class PreviewMeteringPointFactory extends MeteringPointFactory {
    public static final PointF DEFAULT_POINT = new PointF(2.0f, 2.0f);
    @NonNull
    public final androidx.camera.view.b previewView;
    public Matrix matrix;
    public Rect sensorRect;

    public PreviewMeteringPointFactory(@NonNull final androidx.camera.view.b previewView) {
        this.sensorRect = null;
        this.previewView = previewView;
    }

    @NonNull
    @Override
    public final PointF convertPoint(final float n, final float n2) {
        final float[] values = {n, n2};
        // The matrix is read and used under the same lock as any other code that synchronizes on
        // this object. mapPoints writes its result back into values in place.
        synchronized (this) {
            final Matrix matrix = this.matrix;
            if (matrix == null) {
                return PreviewMeteringPointFactory.DEFAULT_POINT;
            }
            matrix.mapPoints(values);
        }
        return new PointF(values[0], values[1]);
    }
}
