/*
 * Adapts a blocking InputStream to a segment-buffered byte source. Each read first checks the
 * timeout, then copies at most one segment's free space from the stream straight into the sink's
 * tail segment. The end of the stream returns -1, and close closes the wrapped stream.
 */
package com;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class InputStreamSource implements ByteSource {
    @NotNull
    public final InputStream input;
    @NotNull
    public final Timeout timeout;

    public InputStreamSource(@NotNull InputStream inputStream, @NotNull Timeout timeout) {
        this.input = inputStream;
        this.timeout = timeout;
    }

    @Override
    public final long read(@NotNull Buffer2 sink, long j) throws IOException {
        // A zero request returns at once, before the negative check and before the timeout check.
        if (j == 0) {
            return 0L;
        }
        int isSocketError = 1;
        if (j < 0) {
            throw new IllegalArgumentException(MiscUtils.concatLong(j, "byteCount < 0: ").toString());
        }
        try {
            this.timeout.throwIfReached();
            Segment tail = sink.writableSegment(1);
            // Reads are capped by the free space left in the 8192-byte segment. For example, with
            // j = 10000 and limit 8000, at most 192 bytes are read, so one call may return fewer
            // bytes than requested.
            int maxToCopy = (int) Math.min(j, 8192 - tail.limit);
            int bytesRead = this.input.read(tail.data, tail.limit, maxToCopy);
            if (bytesRead == -1) {
                // Drops the segment again if nothing was written to it.
                if (tail.pos == tail.limit) {
                    // The segment is unlinked from the buffer before it goes back to the pool.
                    sink.head = tail.pop();
                    BufferPool.recycle(tail);
                }
                return -1L;
            }
            // The segment's limit and the buffer's size both grow by the bytes read, which keeps
            // the two consistent.
            tail.limit += bytesRead;
            sink.size += (long) bytesRead;
            return bytesRead;
        } catch (AssertionError e) {
            Logger logger = OkioLogging.logger;
            // Android can throw an AssertionError from getsockname; it is reported as an IOException.
            if (e.getCause() == null) {
                isSocketError = 0;
            } else {
                String message = e.getMessage();
                // A null message counts as no match; only an error that has a cause and whose
                // message passes this check is wrapped.
                if (message != null ? !StringsKt.z(false, message, "getsockname failed") : true) {
                    isSocketError = 0;
                }
            }
            if (isSocketError != 0) {
                throw new IOException(e);
            }
            // Any other AssertionError is rethrown unchanged.
            throw e;
        }
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    @NotNull
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    @NotNull
    public final String toString() {
        return "source(" + this.input + ")";
    }
}
