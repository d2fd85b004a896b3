/*
 * Shared state for a seeker: output handles, start and target timestamps, read position, a search
 * state and retry and timestamp bookkeeping. Subclasses decide how to choose the next seek
 * position in a ByteSegment and how to seek to a target time. setTargetTimeUs records the target,
 * and reset clears the per-seek state between seeks. UnseekableSeeker is a ready-made StreamSeeker
 * for streams that cannot be sought.
 */
package com;

import java.io.IOException;

public abstract class BinarySearchSeeker {
    public TrackOutput trackOutput;
    public long startTimeUs;
    public ExtractorOutput extractorOutput;
    public boolean seekFinished;
    public StreamSeeker seekMap;
    public long targetTimeUs;
    public boolean seekStarted;
    public long currentPosition;
    public int searchState;
    public long lastTimestamp;
    public int searchRetries;
    public final TimestampBuffer timestampBuffer = new TimestampBuffer();
    public SeekOperationState seekOperation = new SeekOperationState();

    public static final class SeekOperationState {
        public SeekOutput.Holder outputHolder;
        public androidx.media3.common.Format format;
    }

    public abstract long getNextSeekPosition(ByteSegment input);

    public abstract boolean seekToTarget(ByteSegment input, long seekTimeUs, SeekOperationState seekOperation) throws IOException;

    /** Seeker that reports a stream of unset duration which cannot be sought. */
    public static final class UnseekableSeeker implements StreamSeeker {
        @Override
        public final long read(ExtractorInput extractorInput) {
            return -1L;
        }

        @Override
        public final void startSeek(long targetPosition) {
        }

        @Override
        public final MediaSnapshot createSnapshot() {
            return new MediaSnapshot.Unseekable(-9223372036854775807L);
        }
    }

    public void setTargetTimeUs(long seekTimeUs) {
        this.targetTimeUs = seekTimeUs;
    }

    /**
     * A start-of-input reset also replaces the seek operation, rewinds the position to 0 and sets
     * the state to 0. Any other reset only sets the state to 1. Both paths set the start time to
     * -1 and the target to 0.
     */
    public void reset(boolean isStartOfInput) {
        if (isStartOfInput) {
            this.seekOperation = new SeekOperationState();
            this.currentPosition = 0L;
            this.searchState = 0;
        } else {
            this.searchState = 1;
        }
        this.startTimeUs = -1L;
        this.targetTimeUs = 0L;
    }
}
