/*
 * Accumulates drag movement into a packed offset, with x in the high 32 bits and y in the low 32.
 * Once its size along the orientation reaches a threshold, it returns the offset with the
 * threshold removed. A null orientation measures both axes together, Horizontal uses x, and any
 * other orientation uses y.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class OffsetAdjuster {

    public final DragOrientation orientation;
    public long offset;

    public OffsetAdjuster(long j, DragOrientation orientation) {
        this.orientation = orientation;
        offset = j;
    }

    public final long adjustOffset(@NotNull ValueResult valueResult, float threshold) {
        long delta = Offsets.minus(valueResult.position, valueResult.previousPosition);
        long updated = Offsets.plus(this.offset, delta);
        // The stored offset keeps the full accumulated movement; only the returned value has the
        // threshold taken off.
        this.offset = updated;
        float distance = orientation == null ? Offsets.distance(updated) : Math.abs(this.axisComponent(updated));
        if (distance >= threshold) {
            if (orientation == null) {
                long offset = this.offset;
                float fc = Offsets.distance(offset);
                float offsetX = Float.intBitsToFloat((int) (offset >> 32)) / fc;
                float offsetY = Float.intBitsToFloat((int) (offset & 4294967295L)) / fc;
                long offsetXBits = Float.floatToRawIntBits(offsetX);
                // Subtracts threshold times the offset's direction, found by dividing each
                // component by Offsets.distance, so only the part beyond the threshold remains.
                long scaled = Offsets.times(4294967295L & Float.floatToRawIntBits(offsetY) | offsetXBits << 32, threshold);
                return Offsets.minus(this.offset, scaled);
            }
            // Moves the axis value toward zero by threshold and keeps the other axis. Horizontal
            // with x -10, y 3 and threshold 4 returns x -6, y 3.
            float offsetAxis = this.axisComponent(this.offset) - threshold * Math.signum(this.axisComponent(this.offset));
            long current = this.offset;
            float intBitsToFloat = Float.intBitsToFloat((int) (orientation == DragOrientation.Horizontal ? current & 4294967295L : current >> 32));
            if (orientation == DragOrientation.Horizontal) {
                return (long) Float.floatToRawIntBits(offsetAxis) << 32 | 4294967295L & Float.floatToRawIntBits(intBitsToFloat);
            }
            return (long) Float.floatToRawIntBits(intBitsToFloat) << 32 | 4294967295L & Float.floatToRawIntBits(offsetAxis);
        }
        // Packed offset with both components NaN.
        return 9205357640488583168L;
    }

    public final float axisComponent(long offset) {
        return Float.intBitsToFloat((int) (orientation == DragOrientation.Horizontal ? offset >> 32 : offset & 4294967295L));
    }
}
