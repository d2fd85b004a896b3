/*
 * ImageContent that pairs a Bitmap with a tags string, both set once at construction.
 */
package com;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public final class NamedBitmap implements ImageContent {
    @NotNull
    public final String tags;
    @NotNull
    public final Bitmap bitmap;

    /**
     * The constructor takes the bitmap first, the reverse of the field declaration order.
     */
    public NamedBitmap(@NotNull Bitmap bitmap, @NotNull String tags) {
        this.tags = tags;
        this.bitmap = bitmap;
    }
}
