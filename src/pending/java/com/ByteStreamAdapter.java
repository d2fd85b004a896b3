/*
 * Wraps a RecyclableBufferedStream as a plain InputStream, forwarding every call to the delegate.
 * The read and skip variants also store any IOException they hit in lastException before
 * rethrowing it, so the failure can still be inspected after the stream has been handed on. The
 * delegate has to be assigned before the first call.
 */
package com;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ByteStreamAdapter extends InputStream {
    public static final ArrayDeque pool;
    public RecyclableBufferedStream delegate;
    /**
     * Only the read and skip paths write this; failures from available, close, mark or reset are
     * not recorded.
     */
    public IOException lastException;

    static {
        char[] hexChars = BitmapSizes.hexChars;
        pool = new ArrayDeque<>(0);
    }

    @Override
    public final int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void mark(int i) {
        this.delegate.mark(i);
    }

    @Override
    public final boolean markSupported() {
        // getClass() makes a missing delegate fail fast; the answer is true whatever the delegate
        // supports.
        this.delegate.getClass();
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        // Unlike the other forwards, reset holds this object's monitor.
        this.delegate.reset();
    }

    @Override
    public final long skip(long j) throws IOException {
        try {
            return this.delegate.skip(j);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.delegate.read(bArr);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.delegate.read(bArr, i, i2);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }
}
