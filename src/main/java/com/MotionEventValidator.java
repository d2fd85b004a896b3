/*
 * Checks one pointer of a MotionEvent. It returns true only when the raw X and raw Y bit patterns,
 * with the sign bit masked off by Integer.MAX_VALUE, both fall below a fixed threshold.
 */
package com;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public final class MotionEventValidator {

    @NotNull
    public static final MotionEventValidator INSTANCE = new MotionEventValidator();

    public final boolean isFiniteCoordinate(@NotNull MotionEvent motionEvent, int i) {
        return (Float.floatToRawIntBits(motionEvent.getRawX(i)) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(motionEvent.getRawY(i)) & Integer.MAX_VALUE) < 2139095040;
    }
}
