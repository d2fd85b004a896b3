/*
 * Seek index over paired arrays of times in microseconds and offsets, answering a seek time with
 * one entry or with two neighbouring entries.
 */
package com;

public final class SeekTable implements MediaSnapshot {

    public final boolean seekable;

    public final long durationUs;

    public final long[] offsets;

    public final long[] timesUs;

    public SeekTable(long duration, long[] offsets, long[] timesUs) {
        Assertions.checkArgument(offsets.length == timesUs.length);
        int length = timesUs.length;
        this.seekable = length > 0;
        // When the first entry starts after time 0, an entry with time 0 and offset 0 is
        // prepended, because new arrays start zeroed; e.g. times {500, 900} become {0, 500, 900}.
        if (this.seekable && timesUs[0] > 0) {
            this.offsets = new long[length + 1];
            this.timesUs = new long[length + 1];
            System.arraycopy(offsets, 0, this.offsets, 1, length);
            System.arraycopy(timesUs, 0, this.timesUs, 1, length);
        } else {
            // Otherwise the caller's arrays are kept by reference, not copied.
            this.offsets = offsets;
            this.timesUs = timesUs;
        }
        this.durationUs = duration;
    }

    @Override
    public final MediaSnapshot.SeekPoints getSeekPoints(long timeUs) {
        if (!seekable) {
            SeekPoint seekPoint = SeekPoint.START;
            return new MediaSnapshot.SeekPoints(seekPoint, seekPoint);
        }
        long[] times = this.timesUs;
        int index = ByteConstants.binarySearchFloor(times, timeUs, true);
        SeekPoint firstSeekPoint = new SeekPoint(times[index], offsets[index]);
        // An exact hit or the last entry yields one point twice; e.g. with times {0, 1000, 2000},
        // timeUs 1500 and search index 1, the pair is 1000 and 2000.
        if (times[index] == timeUs || index == times.length - 1) {
            return new MediaSnapshot.SeekPoints(firstSeekPoint, firstSeekPoint);
        } else {
            SeekPoint secondSeekPoint = new SeekPoint(times[index + 1], offsets[index + 1]);
            return new MediaSnapshot.SeekPoints(firstSeekPoint, secondSeekPoint);
        }
    }

    @Override
    public final boolean isSeekable() {
        return seekable;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }
}
