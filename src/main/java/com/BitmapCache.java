/*
 * Holds one process-wide, mutable list of bitmaps shared through a static field.
 */
package com;

import android.graphics.Bitmap;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

public final class BitmapCache {

    @NotNull
    public static final LinkedList<Bitmap> cache = new LinkedList<>();
}
