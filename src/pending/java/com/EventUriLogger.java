/*
 * Records events into a measurement runtime's session state and answers whether that session has
 * started or expired. recordEvent and the two queries share the runtime's configHolder.
 * recordEvent writes a session string and timestamp there, which isSessionStarted and
 * isSessionExpired later read.
 */
package com;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class EventUriLogger {
    public final MeasurementRuntime analytics;

    public EventUriLogger(MeasurementRuntime measurementRuntime) {
        this.analytics = measurementRuntime;
    }

    /**
     * The task queue is drained before the enabled check, so queued work runs even when nothing is
     * recorded. Storing happens only while the runtime is not enabled. The event name becomes the
     * URI path, with "auto" used for an empty name, and each bundle key becomes a query parameter.
     * For example, "open" with {a: "1"} yields "open?a=1". An empty bundle leaves str2 null, so
     * nothing is stored.
     */
    public final void recordEvent(String str, Bundle bundle) {
        MeasurementRuntime measurementRuntime = this.analytics;
        TaskQueue taskQueue = measurementRuntime.taskQueue;
        ConfigHolder configHolder = measurementRuntime.configHolder;
        MeasurementRuntime.requireTaskQueue(taskQueue);
        taskQueue.drain();
        if (!measurementRuntime.isEnabled()) {
            String str2 = null;
            if (!bundle.isEmpty()) {
                if (true == str.isEmpty()) {
                    str = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String str3 : bundle.keySet()) {
                    builder.appendQueryParameter(str3, bundle.getString(str3));
                }
                str2 = builder.build().toString();
            }
            if (!TextUtils.isEmpty(str2)) {
                MeasurementRuntime.requireConfig(configHolder);
                configHolder.sessionIdHolder.set(str2);
                TimestampStore timestampStore = configHolder.sessionTimestamp;
                // getClass() here only makes a null clock fail. The time itself comes from
                // System.currentTimeMillis().
                measurementRuntime.clock.getClass();
                timestampStore.set(System.currentTimeMillis());
            }
        }
    }

    public final boolean isSessionStarted() {
        ConfigHolder configHolder = analytics.configHolder;
        MeasurementRuntime.requireConfig(configHolder);
        return configHolder.sessionTimestamp.get() > 0;
    }

    /**
     * Expired means a session has started and strictly more time has passed since its timestamp
     * than the sessionExpiryFlag setting allows. For example, timestamp 1000, now 5000 and limit
     * 3000 give 4000 > 3000, which is true. A timestamp of 0 or less never counts as expired.
     */
    public final boolean isSessionExpired() {
        if (isSessionStarted()) {
            MeasurementRuntime measurementRuntime = analytics;
            measurementRuntime.clock.getClass();
            long jCurrentTimeMillis = System.currentTimeMillis();
            ConfigHolder configHolder = measurementRuntime.configHolder;
            MeasurementRuntime.requireConfig(configHolder);
            if (jCurrentTimeMillis - configHolder.sessionTimestamp.get() > measurementRuntime.settings.getLong(null, FeatureFlags.sessionExpiryFlag)) {
                return true;
            }
        }
        return false;
    }
}
