/*
 * Sets battery and storage constraints on a JobInfo.Builder. Only the battery helper returns the
 * builder, so only that one can be chained.
 */
package com;

import android.app.job.JobInfo;

public final class JobInfoKt {
    public static JobInfo.Builder requireBatteryNotLow(JobInfo.Builder builder) {
        return builder.setRequiresBatteryNotLow(true);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
