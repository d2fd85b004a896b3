/*
 * Static helper that forwards a count of played video frames to a platform playback metrics
 * builder.
 */
package com;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper5 {
    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }
}
