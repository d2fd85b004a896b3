/*
 * Registry of track entries, which can be added, listed, updated and removed by generation ID, by
 * entry or by string ID.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface TrackRegistry {
    TrackEntry addTrack(@NotNull WorkGenerationalId generation);

    @NotNull
    ArrayList getTracks();

    void removeTrack(@NotNull TrackEntry track);

    void removeTrackById(@NotNull String id);

    void updateTrack(@NotNull WorkGenerationalId generation);
}
