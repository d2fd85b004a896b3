/*
 * Shared StreamDecoder that reads nothing from the stream and returns null as the result for every
 * call.
 */
package com;

import java.io.BufferedInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class NullStreamDecoder implements StreamDecoder {
    public static final NullStreamDecoder INSTANCE = new NullStreamDecoder();

    @Override
    public final DecodeResult decode(@NotNull BufferedInputStream stream) throws IOException {
        return null;
    }
}
