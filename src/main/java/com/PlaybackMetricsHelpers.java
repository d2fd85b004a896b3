/*
 * Static helper that sets the playback type on a PlaybackMetrics builder.
 */
package com;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelpers {
    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }
}
