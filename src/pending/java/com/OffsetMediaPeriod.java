/*
 * Wraps a MediaPeriod so that its timeline appears shifted by offsetUs. Positions passed in are
 * reduced by the offset before they reach the inner period, and positions coming back, including
 * read buffer times, have the offset added. Sample streams are wrapped in OffsetSampleStream to
 * apply the same shift on reads and skips. The wrapper also acts as the inner period's callback,
 * so preparation and loading requests are reported upward with the wrapper as the source. For
 * example, with offsetUs 1000000, seekToUs(3000000) seeks the inner period to 2000000 and reports
 * a returned 2000000 as 3000000.
 */
package com;

import java.io.IOException;

public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriod.MediaPeriodCallback {
    /**
     * Set by prepare and used by onPrepared and onContinueLoadingRequested, so prepare must be
     * called before either callback arrives.
     */
    public MediaPeriod.MediaPeriodCallback callback;
    public final MediaPeriod mediaPeriod;
    public final long offsetUs;

    /**
     * Shifts stream positions: skip targets are reduced by the offset, and the times of buffers
     * that are read are raised by it.
     */
    public static final class OffsetSampleStream implements SampleStream {
        public final SampleStream sampleStream;
        public final long offsetUs;

        public OffsetSampleStream(SampleStream sampleStream, long offsetUs) {
            this.sampleStream = sampleStream;
            this.offsetUs = offsetUs;
        }

        @Override
        public final boolean isReady() {
            return this.sampleStream.isReady();
        }

        @Override
        public final void maybeThrowError() throws IOException {
            this.sampleStream.maybeThrowError();
        }

        @Override
        public final int skipData(long positionUs) {
            // A skip to outer position 5000000 with an offset of 1000000 becomes a skip to 4000000
            // in the wrapped stream.
            return this.sampleStream.skipData(positionUs - this.offsetUs);
        }

        @Override
        public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
            int result = this.sampleStream.readData(formatHolder, buffer, readFlags);
            // -4: a buffer was read, so shift its timestamp into the outer timeline
            if (result == -4) {
                buffer.timeUs += this.offsetUs;
            }
            return result;
        }
    }

    public OffsetMediaPeriod(MediaPeriod mediaPeriod, long offsetUs) {
        this.mediaPeriod = mediaPeriod;
        this.offsetUs = offsetUs;
    }

    @Override
    public final long getBufferedPositionUs() {
        long position = this.mediaPeriod.getBufferedPositionUs();
        // Long.MIN_VALUE is a sentinel, so it is returned unshifted; adding the offset would turn
        // it into an ordinary-looking position.
        if (position == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return position + this.offsetUs;
    }

    @Override
    public final long seekToUs(long positionUs) {
        long offset = this.offsetUs;
        return this.mediaPeriod.seekToUs(positionUs - offset) + offset;
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public final void onPrepared(MediaPeriod period) {
        MediaPeriod.MediaPeriodCallback callback = this.callback;
        // Reports this wrapper rather than the inner period, so the owner receives the object it
        // created.
        callback.onPrepared(this);
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader source) {
        SequenceableLoader.Callback callback = this.callback;
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final long readDiscontinuity() {
        long discontinuity = this.mediaPeriod.readDiscontinuity();
        // This sentinel value passes through unshifted, in the same way as Long.MIN_VALUE above.
        if (discontinuity == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return discontinuity + this.offsetUs;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        long offset = this.offsetUs;
        return this.mediaPeriod.getAdjustedSeekPositionUs(positionUs - offset, seekParameters) + offset;
    }

    @Override
    public final long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Unwraps each slot so the inner period sees its own streams; every non-null slot must
        // hold an OffsetSampleStream, or the cast throws.
        SampleStream[] childStreams = new SampleStream[streams.length];
        int i = 0;
        int index = 0;
        while (true) {
            int length = streams.length;
            if (index >= length) {
                break;
            }
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[index];
            childStreams[index] = offsetSampleStream != null ? offsetSampleStream.sampleStream : null;
            index++;
        }
        long offset = this.offsetUs;
        // The start position is shifted into inner time, and the position the inner period returns
        // is shifted back at the end.
        long selected = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs - offset);
        while (true) {
            int length2 = streams.length;
            if (i < length2) {
                SampleStream sampleStream = childStreams[i];
                // Slots the inner period cleared are cleared here as well; only new or replaced
                // streams are rewrapped, so unchanged slots keep their existing wrapper object.
                if (sampleStream == null) {
                    streams[i] = null;
                } else if (streams[i] == null || ((OffsetSampleStream) streams[i]).sampleStream != sampleStream) {
                    streams[i] = new OffsetSampleStream(sampleStream, offset);
                }
                i++;
            } else {
                return selected + offset;
            }
        }
    }

    @Override
    public final void prepare(MediaPeriod.MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        // Passes this wrapper as the callback, so inner preparation events go through onPrepared
        // before reaching the stored callback.
        this.mediaPeriod.prepare(this, positionUs - this.offsetUs);
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        // The LoadingInfo is rebuilt with only the playback position shifted; speed and last
        // rebuffer time are copied unchanged.
        LoadingInfo.Builder builder = new LoadingInfo.Builder();
        long playbackPositionUs = loadingInfo.playbackPositionUs;
        builder.playbackSpeed = loadingInfo.playbackSpeed;
        builder.lastRebufferRealtimeMs = loadingInfo.lastRebufferRealtimeMs;
        builder.playbackPositionUs = playbackPositionUs - this.offsetUs;
        return this.mediaPeriod.continueLoading(new LoadingInfo(builder));
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final long getNextLoadPositionUs() {
        long position = this.mediaPeriod.getNextLoadPositionUs();
        if (position == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return position + this.offsetUs;
    }

    @Override
    public final void discardBuffer(long positionUs, boolean toKeyframe) {
        // The discard position is shifted into inner time; the keyframe flag passes through
        // unchanged.
        this.mediaPeriod.discardBuffer(positionUs - this.offsetUs, toKeyframe);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs - this.offsetUs);
    }
}
