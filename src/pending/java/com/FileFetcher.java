/*
 * Loads a File as a buffered source, tags it as coming from disk and attaches a MIME type guessed
 * from the file name. It also builds cache keys from the file path. handles accepts every input,
 * so fetch and key rely on the data being a File.
 */
package com;

import android.webkit.MimeTypeMap;

import freeze.coil.size.Size;

import java.io.File;

import kotlin.text.StringsKt;

public final class FileFetcher implements Fetcher {
    public final boolean addLastModifiedToFileCacheKey;

    public FileFetcher(boolean addLastModifiedToFileCacheKey) {
        this.addLastModifiedToFileCacheKey = addLastModifiedToFileCacheKey;
    }

    @Override
    public final boolean handles(Object data) {
        return true;
    }

    @Override
    public final Object fetch(BitmapPool pool, Object data, Size size, Options options, VA0 continuation) {
        try {
            File file = (File) data;
            uj1 source = ph.m(file);
            Xq2 bufferedSource = new Xq2(source);
            String mimeTypeFromExtension = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(StringsKt.S('.', file.getName(), ""));
            DataSource dataSource = DataSource.DISK;
            return new SourceResult(bufferedSource, mimeTypeFromExtension, dataSource);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String key(Object data) {
        File file = (File) data;
        // With the flag set, /tmp/a.png modified at 1234 gives the key /tmp/a.png:1234;
        // File.lastModified returns 0 for a missing file.
        if (this.addLastModifiedToFileCacheKey) {
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
