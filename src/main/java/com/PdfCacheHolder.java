/*
 * Sets up bitmap caching for PDF rendering: an in-memory LRU cache sized to one eighth of the heap
 * limit, and a directory under the app cache directory that is created if absent.
 */
package com;

import android.content.Context;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class PdfCacheHolder {
    @NotNull
    public final LruBitmapCache memoryCache;
    @NotNull
    public final File cacheDir;

    public PdfCacheHolder(@NotNull Context context) {
        // Heap limit in KiB, then divided by eight. For a 256 MiB limit, 268435456 / 1024 =
        // 262144, and 262144 / 8 = 32768.
        int maxMemory = ((int) (Runtime.getRuntime().maxMemory() / 1024)) / 8;
        this.memoryCache = new LruBitmapCache(maxMemory);
        File file = new File(context.getCacheDir(), "___pdf___cache___");
        this.cacheDir = file;
        // mkdirs runs only when the directory does not already exist.
        if (file.exists()) {
            return;
        }
        file.mkdirs();
    }
}
