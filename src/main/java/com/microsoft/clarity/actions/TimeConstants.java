/*
 * Millisecond durations derived from one second.
 */
package com.microsoft.clarity.actions;

import kotlin.math.MathKt;

public abstract class TimeConstants {
    /**
     * roundToLong(1000.0F) gives exactly 1000, and the alias below holds the same value.
     */
    public static final long ONE_SECOND_MILLIS = MathKt.roundToLong(1000.0F);
    public static final long ONE_SECOND_MILLIS_ALIAS = TimeConstants.ONE_SECOND_MILLIS;
    /**
     * This is 45 × ONE_SECOND_MILLIS, that is 45000 ms.
     */
    public static final long FORTY_FIVE_SECONDS_MILLIS = 45 * TimeConstants.ONE_SECOND_MILLIS_ALIAS;
}
