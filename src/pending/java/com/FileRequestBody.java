/*
 * OkHttp request body that streams a file's contents to the sink. It reports the file's length as
 * the content length and the given media type.
 */
package com;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class FileRequestBody extends okhttp3.RequestBody {

    public final pN1 mediaType;
    public final File file;

    public FileRequestBody(pN1 mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        // File.length() is read at call time and returns 0 for a missing file.
        return file.length();
    }

    @Override
    public final pN1 contentType() {
        return mediaType;
    }

    @Override
    public final void writeTo(@NotNull aG out) throws IOException {
        uj1 source = ph.m(file);
        // If the write throws, f.p receives the source and the error before the error is rethrown;
        // on success the source is closed directly.
        try {
            out.E(source);
        }
        catch (Throwable th) {
            try {
                throw th;
            } finally {
                f.p(source, th);
            }
        }
        source.close();
    }
}
