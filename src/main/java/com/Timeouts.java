/*
 * Three minutes in milliseconds, 180000, computed once when the class loads.
 */
package com;

import java.util.concurrent.TimeUnit;

public final class Timeouts {
    public static final long THREE_MINUTES_MS = TimeUnit.MINUTES.toMillis(3);
}
