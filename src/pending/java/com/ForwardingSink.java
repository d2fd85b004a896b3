/*
 * A base for sinks that wrap another sink and pass each call through to it. Subclasses override
 * write, flush or close to add behaviour, while timeout and toString are final.
 */
package com;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class ForwardingSink implements Sink {
    @NotNull
    public final Sink delegate;

    public ForwardingSink(@NotNull Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    @NotNull
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void write(@NotNull Buffer2 source, long j) throws IOException {
        this.delegate.write(source, j);
    }

    @Override
    @NotNull
    public final String toString() {
        // A subclass CountingSink around a delegate that prints d gives CountingSink(d).
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
