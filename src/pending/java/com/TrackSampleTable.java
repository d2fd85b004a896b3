/*
 * Per-track sample index made of parallel arrays, one entry per sample, with a lookup of the first
 * flagged sample from a given time.
 */
package com;

public final class TrackSampleTable {
    public final StreamTrackInfo track;
    public final long[] sampleOffsets;
    public final int[] sampleSizes;
    public final int maximumSampleSize;
    public final long[] sampleTimestamps;
    public final int[] sampleFlags;
    public final long durationUs;
    public final int sampleCount;

    public TrackSampleTable(StreamTrackInfo track, long[] sampleOffsets, int[] sampleSizes, int maximumSampleSize, long[] sampleTimestamps, int[] sampleFlags, long durationUs) {
        // All four arrays must have equal length, since index i describes the same sample in each;
        // sampleCount is that length.
        Assertions.checkArgument(sampleSizes.length == sampleTimestamps.length);
        Assertions.checkArgument(sampleOffsets.length == sampleTimestamps.length);
        Assertions.checkArgument(sampleFlags.length == sampleTimestamps.length);
        this.track = track;
        this.sampleOffsets = sampleOffsets;
        this.sampleSizes = sampleSizes;
        this.maximumSampleSize = maximumSampleSize;
        this.sampleTimestamps = sampleTimestamps;
        this.sampleFlags = sampleFlags;
        this.durationUs = durationUs;
        this.sampleCount = sampleOffsets.length;
        // The flag array is changed in place, so the caller's array gains the bit too; an empty
        // table skips it.
        if (sampleFlags.length > 0) {
            // Flag the last sample of the table
            sampleFlags[sampleFlags.length - 1] |= 0x20000000;
        }
    }

    public final int findSyncSampleIndex(long timeUs) {
        long[] timestamps = this.sampleTimestamps;
        // Scans forward from the binary search result to the first sample with flag bit 1 set; -1
        // means none at or after it.
        int index = ByteConstants.binarySearch(timestamps, timeUs, true);
        while (index < timestamps.length) {
            if ((this.sampleFlags[index] & 1) != 0) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
