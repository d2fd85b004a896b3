/*
 * Static wrappers that mark a JobInfo.Builder's job as expedited and set the dropped video frame
 * count on a PlaybackMetrics.Builder.
 */
package com;

import android.app.job.JobInfo;
import android.media.metrics.PlaybackMetrics;

public final class MetricsBuilderHelper {
    public static void markExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setDroppedFrames(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }
}
