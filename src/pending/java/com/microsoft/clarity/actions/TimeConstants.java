package com.microsoft.clarity.actions;

import com.MathUtils;

public abstract class TimeConstants {
    public static final long ONE_SECOND_MILLIS = MathUtils.toLong(1000.0F);
    public static final long ONE_SECOND_MILLIS_ALIAS = TimeConstants.ONE_SECOND_MILLIS;
    /**
     * This is 45 × ONE_SECOND_MILLIS. If toLong yields 1000, that is 45000 ms.
     */
    public static final long FORTY_FIVE_SECONDS_MILLIS = 45 * TimeConstants.ONE_SECOND_MILLIS_ALIAS;
}
