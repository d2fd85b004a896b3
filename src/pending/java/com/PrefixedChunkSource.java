/*
 * Wraps a DataSource whose stream is split into chunks of chunkSize payload bytes, each later
 * chunk preceded by a length-prefixed metadata block. read strips these blocks and writes them to
 * the track's output as samples, so callers see only payload. Listener, header and URI calls
 * delegate to the wrapped source.
 */
package com;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class PrefixedChunkSource implements DataSource {

    public final DataSource dataSource;
    public final int chunkSize;
    public final byte[] scratch;
    public final ProgressivePeriod.TrackState trackState;
    /**
     * Payload bytes left in the current chunk; starting at chunkSize means the stream opens with
     * payload, not a prefix.
     */
    public int bytesRemainingInChunk;

    public PrefixedChunkSource(DataSource dataSource, int chunkSize, ProgressivePeriod.TrackState trackState) {
        Assertions.checkArgument(chunkSize > 0);
        this.dataSource = dataSource;
        this.chunkSize = chunkSize;
        this.trackState = trackState;
        // A one-byte buffer reused to read each prefix.
        this.scratch = new byte[1];
        this.bytesRemainingInChunk = chunkSize;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return dataSource.getResponseHeaders();
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        // At a chunk boundary, the prefix byte is read first; end of stream at this point makes
        // the read return -1.
        if (bytesRemainingInChunk == 0) {
            if (dataSource.read(scratch, 0, 1) != -1) {
                // the prefix byte gives the metadata length in units of 16 bytes
                int i3 = (scratch[0] & 255) << 4;
                // Example: a prefix of 0x03 gives 48 bytes. A prefix of 0 means there is no block,
                // and the next chunk starts at once.
                if (i3 != 0) {
                    byte[] bArr2 = new byte[i3];
                    int i4 = i3;
                    int i5 = 0;
                    // This loops because a read can return fewer bytes than asked for; end of
                    // stream partway through the block returns -1.
                    while (i4 > 0) {
                        int read = dataSource.read(bArr2, i5, i4);
                        if (read != -1) {
                            i5 += read;
                            i4 -= read;
                        } else {
                            return -1;
                        }
                    }
                    // Trailing zero bytes are trimmed, so a block made only of zeros writes no
                    // sample.
                    while (i3 > 0 && bArr2[i3 - 1] == 0) {
                        i3--;
                    }
                    if (i3 > 0) {
                        ByteSegment byteSegment = new ByteSegment(bArr2, i3);
                        ProgressivePeriod.TrackState trackState = this.trackState;
                        // Before the first sample, the track's start time is used; after that, the
                        // owner's position is used, but never a time earlier than that start.
                        long timeUs = trackState.firstSampleWritten ? Math.max(trackState.owner.position(true), trackState.startTimestampMp4) : trackState.startTimestampMp4;
                        int size = byteSegment.size();
                        SampleOutput output = trackState.output;
                        output.sampleData(size, byteSegment);
                        output.sampleMetadata(timeUs, 1, size, 0, null);
                        trackState.firstSampleWritten = true;
                    }
                }
                bytesRemainingInChunk = chunkSize;
            } else {
                return -1;
            }
        }
        // The read is capped at the chunk's remainder, so a caller's read never runs into the next
        // prefix byte.
        int read2 = dataSource.read(bArr, i, Math.min(bytesRemainingInChunk, i2));
        if (read2 != -1) {
            bytesRemainingInChunk -= read2;
        }
        return read2;
    }
}
