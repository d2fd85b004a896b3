/*
 * Writes bytes from a segmented buffer to an OutputStream, consuming them from the buffer as it
 * goes; flush and close pass straight through to the stream.
 */
package com;

import java.io.IOException;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

public final class OutputStreamSink implements DataSink {

    @NotNull
    public final OutputStream out;

    @NotNull
    public final SinkTimeout timeout;

    public OutputStreamSink(@NotNull OutputStream outputStream, @NotNull SinkTimeout timeout) {
        this.out = outputStream;
        this.timeout = timeout;
    }

    @Override
    public final void close() throws IOException {
        this.out.close();
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override
    @NotNull
    public final SinkTimeout getTimeout() {
        return this.timeout;
    }

    @Override
    @NotNull
    public final String toString() {
        return "sink(" + this.out + ')';
    }

    @Override
    public final void write(@NotNull Buffer2 source, long byteCount) throws IOException {
        // byteCount must fit within the buffer's size, and this is checked before any byte is
        // written.
        BufferChecks.checkOffsetAndCount(source.size, 0L, byteCount);
        while (byteCount > 0) {
            // The timeout is checked before each chunk, so a long write can stop between segments.
            this.timeout.throwIfReached();
            BufferSegment segment = source.head;
            // Each chunk is at most one segment, e.g. 10000 bytes over a head segment holding 8192
            // copies 8192, recycles that segment, then copies 1808 from the next.
            int toCopy = (int) Math.min(byteCount, segment.limit - segment.pos);
            this.out.write(segment.data, segment.pos, toCopy);
            // Position and size advance only after the stream write returns, so a failing write
            // leaves that chunk in the buffer.
            segment.pos += toCopy;
            long copied = (long) toCopy;
            byteCount -= copied;
            source.size -= copied;
            if (segment.pos == segment.limit) {
                source.head = segment.pop();
                BufferPool.recycle(segment);
            }
        }
    }
}
