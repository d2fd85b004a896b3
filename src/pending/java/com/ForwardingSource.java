/*
 * Base for ByteSource wrappers: read, timeout and close go straight to the delegate. Subclasses
 * may override read and close to change their behaviour, while timeout and toString are final.
 */
package com;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class ForwardingSource implements ByteSource {

    @NotNull
    public final ByteSource delegate;

    public ForwardingSource(@NotNull ByteSource byteSource) {
        this.delegate = byteSource;
    }

    @Override // com.ByteSource
    public long read(@NotNull Buffer2 buffer2, long j) throws IOException {
        return this.delegate.read(buffer2, j);
    }

    @Override // com.ByteSource
    @NotNull
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    @NotNull
    public final String toString() {
        // Shows the subclass name wrapped around the delegate's toString, for example Foo(bar).
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }

    @Override // com.ByteSource, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.delegate.close();
    }
}
