/*
 * Provides static wrappers for setting a named trace counter and for assigning a fixed
 * notification delegate package.
 */
package com;

import android.app.NotificationManager;
import android.os.Trace;

public final class TraceHelper {
    /**
     * The parameter order is swapped relative to Trace.setCounter.
     */
    public static void setCounter(long value, String name) {
        Trace.setCounter(name, value);
    }

    public static void setNotificationDelegateToGms(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
