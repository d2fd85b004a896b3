/*
 * Base StreamHandler that keeps an enabled flag and builds a StreamWrapper from that flag and a
 * Compose MutableState. Subclasses supply what happens when data arrives and when the stream
 * closes.
 */
package com;

import org.jetbrains.annotations.NotNull;

@Serializer
public abstract class AbstractWrappedStream implements StreamHandler {
    public final boolean isEnabled;

    @NotNull
    public final StreamWrapper wrappedStream;

    public AbstractWrappedStream(boolean z, @NotNull androidx.compose.runtime.MutableState mutableStateHolder) {
        this.isEnabled = z;
        this.wrappedStream = new StreamWrapper(new DispatchLambda(10, mutableStateHolder), z);
    }

    public abstract void onStreamEvent(@NotNull StreamMessage.Data data);

    public abstract void onStreamClosed();
}
