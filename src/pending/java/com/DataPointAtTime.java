/*
 * Mutable value holding a timestamp and a float reading, with equality, hashing and text all built
 * from both fields.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime that = (DataPointAtTime) other;
        if (time != that.time) {
            return false;
        }
        // Float.compare makes NaN equal NaN and tells 0.0f apart from -0.0f, which matches
        // Float.hashCode below.
        return Float.compare(dataPoint, that.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: time 1 and dataPoint 0.0f give 1*31 + 0 = 31.
        int result = Long.hashCode(time) * 31;
        return Float.hashCode(dataPoint) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(time);
        sb.append(", dataPoint=");
        return SystemHelper.appendFloatChar(sb, dataPoint, ')');
    }
}
