/*
 * Contract for a loadable span of media: it is prepared with a callback and a start position,
 * exposes its track groups, binds track selections to sample streams, and seeks or discards
 * buffered data by microsecond positions.
 */
package com;

import java.io.IOException;

public interface MediaPeriod extends SequenceableLoader {

    long adjustSeek(long positionUs, SeekParameters parameters);

    long selectTracks(
        ExoTrackSelection[] selections,
        boolean[] mayRetainStreamFlags,
        SampleStream[] streams,
        boolean[] streamResetFlags,
        long positionUs
    );

    long getBufferedPositionUs();

    void prepare(
        MediaPeriodCallback periodCallback,
        long positionUs
    );

    long seekTo(long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    void discardBuffer(long positionUs, boolean toKeyframe);

    /**
     * Adds a continue-loading request to the loader callback.
     */
    interface MediaPeriodCallback extends SequenceableLoader.SequenceableLoaderCallback<MediaPeriod> {
        void onContinueLoadingRequested(MediaPeriod source);
    }
}
