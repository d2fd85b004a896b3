/*
 * Wraps an input stream and counts the bytes read through it, throwing an IOException if end of
 * stream arrives before the expected length was counted. Each read override passes its result to
 * onBytesRead, which keeps the running total.
 */
package com;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(@NonNull InputStream source, long expectedLength) {
        super(source);
        this.expectedLength = expectedLength;
    }

    public final void onBytesRead(int bytesRead) throws IOException {
        if (bytesRead >= 0) {
            this.bytesRead += bytesRead;
        } else if (expectedLength - this.bytesRead > 0) {
            // A negative count means end of stream, and it only fails while bytes are still owed:
            // expected 10 with 7 read throws, expected 10 with 10 read does not.
            throw new IOException(
                    "Failed to read all expected data, expected: " + expectedLength + ", but read: " + this.bytesRead);
        }
    }

    @Override
    public final synchronized int available() throws IOException {
        // Reports at least the bytes still expected, even when the wrapped stream has fewer ready;
        // the long result is cast to int.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int result = super.read();
        onBytesRead(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int result = super.read(buffer, byteOffset, byteCount);
        onBytesRead(result);
        return result;
    }
}
