/*
 * Contract for a pool that checks membership of, evicts and accepts bitmaps.
 */
package com;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface BitmapPool {
    boolean contains(@NotNull Bitmap bitmap);

    void evict(@NotNull Bitmap bitmap);

    void put(@NotNull Bitmap bitmap, boolean flag);
}
