/*
 * Buffers bytes bound for a file in a 65536-byte array taken from a Recycler pool, and passes them
 * to the FileOutputStream one full buffer at a time. A large write that finds the buffer empty
 * goes straight to the file instead. Every write path sends the buffer out as soon as it fills, so
 * bytes are only ever pending below capacity. flush drains them, and close flushes, closes the
 * file and returns the array to the pool.
 */
package com;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CompressingStream extends OutputStream {

    @NonNull
    public final FileOutputStream out;
    public final Recycler pool;
    /**
     * Number of bytes waiting in buffer; between calls it stays below buffer.length, because a
     * full buffer is written and reset at once.
     */
    public int count;
    public byte[] buffer;

    public CompressingStream(@NonNull FileOutputStream fileOutputStream, @NonNull Recycler recycler) {
        this.out = fileOutputStream;
        this.pool = recycler;
        this.buffer = (byte[]) recycler.obtain(65536, byte[].class);
    }

    @Override
    public final void close() throws IOException {
        OutputStream os = this.out;
        // The file is closed even if flush throws; the array goes back to the pool only after both
        // succeed, and nulling it stops a second close from returning it twice.
        try {
            flush();
        } finally {
            os.close();
        }
        byte[] buf = this.buffer;
        if (buf != null) {
            this.pool.put(buf);
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int pending = this.count;
        OutputStream os = this.out;
        if (pending > 0) {
            os.write(this.buffer, 0, pending);
            this.count = 0;
        }

        os.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        byte[] buf = this.buffer;
        int position = this.count;
        int next = position + 1;
        this.count = next;
        buf[position] = (byte) b;
        if (next == buf.length && next > 0) {
            this.out.write(this.buffer, 0, next);
            this.count = 0;
        }

    }

    @Override
    public final void write(@NonNull byte[] bytes) throws IOException {
        this.write(bytes, 0, bytes.length);
    }

    @Override
    public final void write(@NonNull byte[] bytes, int btIn, int len) throws IOException {
        int written = 0;

        do {
            int remaining = len - written;
            int start = btIn + written;
            int pending = this.count;
            FileOutputStream os = this.out;
            // Large writes bypass the buffer when it is empty.
            if (pending == 0 && remaining >= this.buffer.length) {
                os.write(bytes, start, remaining);
                return;
            }

            // Copies only what fits. With 100 bytes pending and 70000 to write, this pass takes
            // 65436 bytes and fills the buffer, which is written out; the next pass buffers the
            // last 4564.
            remaining = Math.min(remaining, this.buffer.length - pending);
            System.arraycopy(bytes, start, this.buffer, this.count, remaining);
            this.count += remaining;
            written += remaining;
            start = this.count;
            byte[] buf = this.buffer;
            if (start == buf.length && start > 0) {
                os.write(buf, 0, start);
                this.count = 0;
            }
        } while (written < len);

    }
}
