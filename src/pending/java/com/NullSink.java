/*
 * Sink that discards everything: write skips the given byte count from the source, close and flush
 * do nothing, and timeout reports no timeout.
 */
package com;

import java.io.EOFException;

import org.jetbrains.annotations.NotNull;

public final class NullSink implements DataSink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    @NotNull
    public final SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override
    public final void write(@NotNull Buffer2 source, long j) throws EOFException {
        // Skipping still consumes the bytes from the source, so the caller's buffer shrinks as if
        // they had been written.
        source.skip(j);
    }
}
