/*
 * Read-only view of a media item: duration in microseconds, bitrate, DRM config, flags, live
 * status, height, tracks, state and metadata.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MediaItemInfo {
    long getDurationUs();

    int getBitrate();

    @NotNull
    DrmConfig getDrmConfig();

    int getFlags();

    boolean isLive();

    int getHeight();

    @NotNull
    List<Track> getTracks();

    int getState();

    @NotNull
    ItemMetadata getMetadata();
}
