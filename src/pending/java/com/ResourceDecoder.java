/*
 * Decodes a source into a resource holder at a requested width and height, while handles lets
 * callers test a source and its options before decoding.
 */
package com;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
   ResourceHolder2<Z> decode(@NonNull T source, int width, int height, @NonNull LoadOptions options) throws IOException;

   boolean handles(@NonNull T source, @NonNull LoadOptions options) throws IOException;
}
