/*
 * Implements BitmapPool2 with no pooling at all: get and getDirty both allocate a fresh bitmap of
 * the requested size and config, put recycles the bitmap it is given, and the trim and clear hooks
 * do nothing.
 */
package com;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class BitmapPoolImpl implements BitmapPool2 {
    @Override
    @NonNull
    public final Bitmap getDirty(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    @NonNull
    public final Bitmap get(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public final void trimMemory(int i) {
    }

    @Override
    public final void clearMemory() {
    }
}
