/*
 * Least-recently-used bitmap cache keyed by integer, with each entry measured in kilobytes.
 */
package com;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class LruBitmapCache extends LruCache<Integer, Bitmap> {
    public LruBitmapCache(int maxSize) {
        super(maxSize);
    }

    /**
     * Integer division: a 1,500-byte bitmap counts as 1, and one under 1,024 bytes counts as 0.
     */
    @Override // android.util.LruCache
    public final int sizeOf(Integer key, Bitmap bitmap) {
        key.intValue();
        return bitmap.getByteCount() / 1024;
    }
}
