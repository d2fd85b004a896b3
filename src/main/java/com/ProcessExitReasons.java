/*
 * Returns the exit reasons recorded for this app. A null package, pid 0 and limit 0 ask for the
 * caller's package, every process and every record.
 */
package com;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasons {
    public static List historicalExitReasons(ActivityManager activityManager) {
        List historicalExitReasons;
        historicalExitReasons = activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
        return historicalExitReasons;
    }
}
