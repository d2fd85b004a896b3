/*
 * Groups consecutive samples into chunks once a header has been detected. readHeader arms the
 * queue, queueSample collects up to 16 samples, and flushChunk emits one combined metadata entry.
 * queueSample ignores samples while sampleReady is false, so readHeader must run first.
 */
package com;

import java.io.IOException;

public final class TrueHdSampleQueue {
    public int chunkBytes;
    public int chunkSize;
    public int maxChunkSize;
    public int sampleCount;
    public boolean sampleReady;
    public long timestampUs;
    public final byte[] headerBuffer = new byte[10];

    public final void flushChunk(TrackOutput trackOutput, TrackOutput.CryptoData cryptoData) {
        int count = this.sampleCount;
        if (count > 0) {
            // Emits the first sample's time and flags, the summed size and the latest offset as
            // one sample, then resets the count so a new chunk starts.
            trackOutput.sampleMetadata(this.timestampUs, this.chunkSize, this.chunkBytes, this.maxChunkSize, cryptoData);
            this.sampleCount = 0;
        }
    }

    public final void queueSample(TrackOutput trackOutput, long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        // The stored offset must not exceed the new sample's size plus offset, or the state check
        // fails.
        Assertions.checkState("TrueHD chunk samples must be contiguous in the sample queue.", this.maxChunkSize <= size + offset);
        if (this.sampleReady) {
            int previousCount = this.sampleCount;
            this.sampleCount = previousCount + 1;
            // The first sample of a chunk fixes its timestamp and the value kept in chunkSize, and
            // resets the byte total.
            if (previousCount == 0) {
                this.timestampUs = timeUs;
                this.chunkSize = flags;
                this.chunkBytes = 0;
            }
            this.chunkBytes += size;
            this.maxChunkSize = offset;
            // Reaching 16 samples flushes at once, so the 16th call emits the sum of all 16 sizes.
            if (this.sampleCount >= 16) {
                flushChunk(trackOutput, cryptoData);
            }
        }
    }

    public final void readHeader(ExtractorInput extractorInput) throws IOException {
        boolean extended;
        if (this.sampleReady) {
            return;
        }
        int samples = 0;
        // Peeks ten bytes and then rewinds, so the input position is unchanged.
        extractorInput.peekFully(0, 10, this.headerBuffer);
        extractorInput.resetPeekPosition();
        byte[] header = this.headerBuffer;
        // Byte 7 may match with its low bit set or clear; when the bit is set the field is read
        // from byte 9, otherwise from byte 8.
        if (header[4] == -8 && header[5] == 114 && header[6] == 111 && (header[7] & 254) == 186) {
            if ((header[7] & 255) == 187) {
                extended = true;
            } else {
                extended = false;
            }
            // samples is 40 shifted left by bits 4 to 6 of the chosen byte, so a value of 3 there
            // gives 320; it is never 0 once the bytes match.
            samples = 40 << ((header[extended ? 9 : 8] >> 4) & 7);
        }
        if (samples != 0) {
            this.sampleReady = true;
        }
    }
}
