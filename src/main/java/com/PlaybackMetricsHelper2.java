/*
 * Static one-line helpers that set an audio underrun count on a playback metrics builder and
 * switch on text classification for a text selection request builder.
 */
package com;

import android.media.metrics.PlaybackMetrics;
import android.view.textclassifier.TextSelection;

public final class PlaybackMetricsHelper2 {
    public static void applyUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void applyClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
