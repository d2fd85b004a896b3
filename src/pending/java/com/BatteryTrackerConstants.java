/*
 * Holds one log tag, built once at class load by Logger2.tagWithPrefix.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class BatteryTrackerConstants {
    @NotNull
    public static final String TAG;

    static {
        TAG = Logger2.tagWithPrefix("BatteryChrgTracker");
    }
}
