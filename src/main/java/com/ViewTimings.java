/*
 * Holds values computed once at class load: zero default flags and the system tap timeout.
 */
package com;

import android.view.ViewConfiguration;

public final class ViewTimings {
    public static final int defaultFlags;
    public static final long tapTimeout;

    static {
        defaultFlags = 0;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
