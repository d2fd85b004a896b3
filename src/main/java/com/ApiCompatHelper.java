/*
 * Thin static wrappers around three newer platform calls, each forwarding its argument or a fixed
 * constant so callers can reach these APIs through one small class.
 */
package com;

import android.app.Notification;
import android.media.metrics.PlaybackMetrics;
import android.view.RoundedCorner;
import android.view.WindowInsets;

/**
 * Reads the rounded-corner entry for position 1 from the insets, sets foreground-service behavior
 * 1 on a notification builder, or sets a media duration in milliseconds.
 */
public final class ApiCompatHelper {
    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static void applyForegroundServiceBehavior(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(1);
    }

    public static void setMediaDuration(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }
}
