/*
 * Turns image content into a BitmapImage according to the ordinal of its ImageType. Ordinal 1
 * casts a Bitmap, 0 renders a Drawable, and 2 starts and then renders an SvgDrawable.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public final class BitmapConverter {
    @NotNull
    public static final BitmapImage toBitmap(Object content, @NotNull ImageType type) {
        int ordinal = type.ordinal();
        if (ordinal == 1) {
            return new BitmapImage((Bitmap) content);
        }
        if (ordinal == 0) {
            return new BitmapImage(Drawables.toBitmap((Drawable) content));
        }
        // Any other ordinal throws; content must match its type, or the cast fails.
        if (ordinal != 2) {
            throw new UnmatchedBranchException(0);
        }
        SvgDrawable svgDrawable = (SvgDrawable) content;
        svgDrawable.start();
        return new BitmapImage(Drawables.toBitmap(svgDrawable));
    }
}
