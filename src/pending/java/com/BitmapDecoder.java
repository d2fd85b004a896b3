/*
 * Decodes image bytes into a Bitmap and rotates it by the EXIF orientation read from the same byte
 * array.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder {
    public static Bitmap decodeRotated(byte[] data, int length) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, null);
        // BitmapFactory returns null for bytes it cannot decode, so an IllegalStateException is
        // thrown rather than a null bitmap returned.
        if (bitmap == null) {
            throw ExceptionUtils.withMessage(new IllegalStateException(), "Could not decode image data");
        }

        ExifOrientationReader reader;
        try (InputStream is = new ByteArrayInputStream(data)) {
            reader = new ExifOrientationReader(is);
        }
        int degrees = reader.getOrientation();

        // Zero degrees keeps the decoded bitmap; any other angle builds a new rotated copy, e.g.
        // 90 swaps width and height.
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }
}
