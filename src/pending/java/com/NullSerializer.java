/*
 * No-op Serializer2 singleton. Both write methods output nothing and both read methods return
 * null, so callers that use it must accept null results.
 */
package com;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;

import org.jetbrains.annotations.NotNull;

public final class NullSerializer implements Serializer2 {
    @NotNull
    public static final NullSerializer INSTANCE = new NullSerializer();

    @Override
    public final Envelope deserializeEnvelope(@NotNull BufferedInputStream bufferedInputStream) {
        // Nothing is read, so the stream keeps its position.
        return null;
    }

    @Override
    public final void serializeEnvelope(@NotNull Envelope envelope, @NotNull OutputStream outputStream) throws Exception {
    }

    @Override
    public final void serialize(@NotNull Object obj, @NotNull BufferedWriter bufferedWriter) throws IOException {
    }

    @Override
    public final <T> T deserialize(@NotNull Reader reader, @NotNull Class<T> cls) {
        return null;
    }
}
