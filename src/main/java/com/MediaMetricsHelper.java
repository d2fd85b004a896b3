/*
 * Wraps two Android platform calls: setting a track-change builder's channel count, and building
 * multi-resolution stream info.
 */
package com;

import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.media.metrics.TrackChangeEvent;

public final class MediaMetricsHelper {
    public static void setChannelCount(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }

    /**
     * The id comes first here but goes last to the constructor.
     */
    public static MultiResolutionStreamInfo createMultiResolutionStreamInfo(String id, int width, int h2) {
        return new MultiResolutionStreamInfo(width, h2, id);
    }
}
