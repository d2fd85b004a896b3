package com;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Computes a measurement for the given rectangle.
 */
public interface RectMeasurer {
    /**
     * Returns the measured value for rect.
     */
    float measureRect(@NonNull RectF rect);
}
