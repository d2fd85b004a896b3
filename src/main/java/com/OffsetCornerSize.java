/*
 * Wraps another RectMeasurer and shifts its measured size by a fixed offset, clamping the result
 * at zero. Nested wrappers are collapsed on construction, so equality and hashing compare one
 * inner delegate and one summed offset.
 */
package com;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class OffsetCornerSize implements RectMeasurer {
    public final RectMeasurer delegate;
    public final float offset;

    /**
     * Unwraps chains, so new OffsetCornerSize(2, new OffsetCornerSize(3, d)) stores delegate d
     * with offset 5.
     */
    public OffsetCornerSize(float f, @NonNull RectMeasurer rectMeasurer) {
        // Flatten nested offsets into a single one
        while (rectMeasurer instanceof OffsetCornerSize) {
            f += ((OffsetCornerSize) rectMeasurer).offset;
            rectMeasurer = ((OffsetCornerSize) rectMeasurer).delegate;
        }
        this.delegate = rectMeasurer;
        this.offset = f;
    }

    @Override
    public final float measureRect(@NonNull RectF rectF) {
        // A delegate result of 4 with offset -6 gives max(0, -2) = 0.
        return Math.max(0.0f, this.delegate.measureRect(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        return this.delegate.equals(offsetCornerSize.delegate) && this.offset == offsetCornerSize.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.offset)});
    }
}
