/*
 * Compresses written bytes with a java.util.zip.Deflater and puts the output into the segments of
 * a buffered sink wrapper. write feeds the source's segments to the deflater one at a time and
 * drains it through deflate. flush drains with a sync flush and then flushes downstream. close
 * finishes the stream, ends the deflater and closes the downstream sink, then rethrows the first
 * error, if any.
 */
package com;

import java.io.IOException;
import java.util.zip.Deflater;

import org.jetbrains.annotations.NotNull;

public final class DeflaterSink implements Sink {
    @NotNull
    public final Deflater deflater;
    public boolean closed;
    @NotNull
    public final BufferedSinkWrapper sink;

    public DeflaterSink(@NotNull Buffer2 buffer, @NotNull Deflater deflater2) {
        this.sink = new BufferedSinkWrapper(buffer);
        this.deflater = deflater2;
    }

    /**
     * Repeatedly deflates into free space in the buffer's tail segment. Output that fills segments
     * is pushed on by emitCompleteSegments, and the loop ends only when a call produced nothing
     * and the deflater has consumed all its input.
     */
    public final void deflate(boolean syncFlush) {
        Segment segment;
        int n;
        BufferedSinkWrapper sink = this.sink;
        Buffer2 buffer2 = sink.buffer;
        do {
            segment = buffer2.writableSegment(1);
            byte[] bytes = segment.data;
            Deflater deflater = this.deflater;
            int ptr;
            try {
                if (!syncFlush) {
                    ptr = segment.limit;
                    // 8192 - limit caps the output at the array space from limit up to offset
                    // 8192.
                    n = deflater.deflate(bytes, ptr, 8192 - ptr);
                } else {
                    ptr = segment.limit;
                    // Mode 2 is Deflater.SYNC_FLUSH, which forces out all pending output so the
                    // data written so far can be decompressed.
                    n = deflater.deflate(bytes, ptr, 8192 - ptr, 2);
                }
            }
            catch (NullPointerException nullPointerException) {
                // A deflater that has already been ended reports NullPointerException, which is
                // rethrown here as an IOException with a clearer message.
                throw sneakyThrow(new IOException("Deflater already closed", nullPointerException));
            }
            if (n > 0) {
                segment.limit += n;
                buffer2.size += n;
                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // If the tail segment received no bytes, it is unlinked and recycled so no empty
                // segment is left in the buffer.
                if (segment.pos == segment.limit) {
                    buffer2.head = segment.pop();
                    BufferPool.recycle(segment);
                }
                return;
            }
        } while (true);
    }

    @Override
    public void close() throws IOException {
        Deflater deflater = this.deflater;
        if (this.closed) {
            return;
        }
        // Only the first failure from finish, end and closing the sink is kept, so each later
        // cleanup step still runs after an earlier one throws.
        Throwable error;
        try {
            deflater.finish();
            deflate(false);
            error = null;
        }
        catch (Throwable th) {
            error = th;
        }
        try {
            deflater.end();
        }
        catch (Throwable th) {
            if (error == null) {
                error = th;
            }
        }
        try {
            this.sink.close();
        }
        catch (Throwable th) {
            if (error == null) {
                error = th;
            }
        }
        // Set even when a step failed, so a second close returns at once instead of ending the
        // deflater again.
        this.closed = true;
        if (error != null) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void flush() throws IOException {
        // The sync flush must come first so the compressed bytes are in the buffer before the
        // downstream flush.
        deflate(true);
        this.sink.flush();
    }

    @Override
    @NotNull
    public Timeout timeout() {
        return this.sink.sink.timeout();
    }

    @Override
    @NotNull
    public String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    @Override
    public void write(@NotNull Buffer2 source, long byteCount) throws IOException {
        // Checks byteCount against source.size before any byte is consumed.
        Util.checkOffsetAndCount(source.size, 0L, byteCount);
        while (byteCount > 0L) {
            Segment head = source.head;
            // Takes at most the readable bytes of the head segment; for example, byteCount 10000
            // with 8000 readable feeds 8000 now and the remaining 2000 from the next head.
            int n = (int)Math.min(byteCount, (long)(head.limit - head.pos));
            this.deflater.setInput(head.data, head.pos, n);
            // deflate runs until needsInput, so the deflater has consumed this input before the
            // head segment is advanced and possibly recycled below.
            this.deflate(false);
            final long n2 = source.size;
            final long n3 = n;
            source.size = n2 - n3;
            final int pos = head.pos + n;
            head.pos = pos;
            final int limit = head.limit;
            // A fully read head segment is unlinked and returned to the pool.
            if (pos == limit) {
                source.head = head.pop();
                BufferPool.recycle(head);
            }
            byteCount -= n3;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
