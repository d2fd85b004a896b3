/*
 * An immutable seek table built from four parallel arrays: chunk byte sizes, byte offsets,
 * durations and start times in microseconds. `getSeekPoints` maps a requested time to one or two
 * surrounding points, each pairing a chunk start time with its byte offset.
 */
package com;

import java.util.Arrays;

public final class ChunkSeekIndex implements MediaSnapshot {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    /**
     * The length is taken from `sizes`, so the other three arrays must be at least this long.
     */
    public final int length;
    public final long durationUs;

    public ChunkSeekIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.length = sizes.length;
        if (this.length > 0) {
            // Total duration is the last chunk's start plus its duration. For example, times {0,
            // 1000000} with durations {1000000, 500000} give 1500000.
            this.durationUs = durationsUs[this.length - 1] + timesUs[this.length - 1];
        } else {
            this.durationUs = 0L;
        }
    }

    @Override
    public final MediaSnapshot.SeekPoints getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        // The search returns the index of the chunk used as the first seek point.
        int index = ByteConstants.binarySearchFloor(times, timeUs, true);
        long pointTimeUs = times[index];
        SeekPoint seekPoint = new SeekPoint(pointTimeUs, this.offsets[index]);
        // A single point, returned twice, is used when that chunk starts at or after the request,
        // or when it is the last chunk. For example, with times {0, 2000, 4000}, a request of 3000
        // that yields index 1 produces the pair (2000, 4000).
        if (pointTimeUs >= timeUs || index == this.length - 1) {
            return new MediaSnapshot.SeekPoints(seekPoint, seekPoint);
        }
        int next = index + 1;
        return new MediaSnapshot.SeekPoints(seekPoint, new SeekPoint(times[next], this.offsets[next]));
    }

    @Override
    public final boolean isSeekable() {
        // Always seekable, even when the table is empty.
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}
