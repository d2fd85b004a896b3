/*
 * Reads the main looper thread's id once at class load and stores -1 if that lookup throws any
 * Exception.
 */
package com;

import android.os.Looper;

public final class MainThreadId {
    public static final long mainThreadId;

    static {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception unused) {
            id = -1;
        }
        mainThreadId = id;
    }
}
