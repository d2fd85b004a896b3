/*
 * Wraps one Bitmap as a pooled resource. It reports the bitmap, its class and its byte size,
 * prepares the bitmap for drawing on initialize, and hands it to the given BitmapPool2 on recycle.
 */
package com;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapResource implements ResourceHolder2, Releasable2 {
    public final Bitmap bitmap;
    public final BitmapPool2 bitmapPool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool2 bitmapPool) {
        CollectionToArrays.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        CollectionToArrays.checkNotNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    public static BitmapResource obtain(Bitmap bitmap, @NonNull BitmapPool2 bitmapPool) {
        // Unlike the constructor, which fails in checkNotNull on a null bitmap, obtain returns
        // null, so callers can pass an optional bitmap.
        if (bitmap == null) {
            return null;
        }
        BitmapResource bitmapResource = new BitmapResource(bitmap, bitmapPool);
        return bitmapResource;
    }

    @Override
    public final void initialize() {
        this.bitmap.prepareToDraw();
    }

    @Override
    public final void recycle() {
        // After recycle, get still returns the same bitmap object that was put into the pool.
        this.bitmapPool.put(this.bitmap);
    }

    @Override
    @NonNull
    public final Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    @NonNull
    public final Object get() {
        return this.bitmap;
    }

    @Override
    public final int getSize() {
        return BitmapSizes.getBitmapByteSize(this.bitmap);
    }
}
