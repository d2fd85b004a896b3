/*
 * Forwards an int stream source to a PlaybackMetrics.Builder unchanged.
 */
package com;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper3 {
    public static void setStreamSource(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }
}
