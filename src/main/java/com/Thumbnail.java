/*
 * Interface pairing a bitmap with a text label for each item.
 */
package com;

import android.graphics.Bitmap;

public interface Thumbnail {
    Bitmap bitmap();

    String label();
}
