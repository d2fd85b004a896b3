/*
 * Thin static wrappers over two framework calls: one opens an ImageWriter on a surface, the other
 * sets system window insets on an inset builder.
 */
package com;

import android.graphics.Insets;
import android.media.ImageWriter;
import android.view.Surface;
import android.view.WindowInsets;

public final class ImageWriterCompat {
    public static ImageWriter newImageWriter(Surface surface) {
        // The second argument is the maximum number of images the writer holds at once, and the
        // third is the image format code.
        return ImageWriter.newInstance(surface, 2, 35);
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

}
