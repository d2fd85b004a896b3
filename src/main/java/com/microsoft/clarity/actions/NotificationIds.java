/*
 * Holds 500 ids, from -670500 up to but not including -670000.
 */
package com.microsoft.clarity.actions;

import kotlin.ranges.IntRange;

public abstract class NotificationIds {

    public static final IntRange ID_RANGE = kotlin.ranges.RangesKt.until(-670500, -670000);
}
