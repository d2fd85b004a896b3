/*
 * Forwards a DRM type code onto an Android PlaybackMetrics builder.
 */
package com;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper4 {
    public static void setDrmType(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }
}
