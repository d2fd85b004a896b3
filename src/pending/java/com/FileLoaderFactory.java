/*
 * A decoder that accepts every File and wraps it in a FileResource, ignoring the requested width,
 * height and options.
 */
package com;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public final class FileLoaderFactory implements ResourceDecoder<File, File> {
    @Override
    public final boolean handles(@NonNull File source, @NonNull EncodeOptions options) throws IOException {
        return true;
    }

    @Override
    public final Resource2<File> decode(@NonNull File file, int width, int height, @NonNull EncodeOptions options) throws IOException {
        return new FileResource(file);
    }
}
