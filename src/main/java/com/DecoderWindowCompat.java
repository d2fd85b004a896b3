/*
 * Static helpers that each set one fixed platform option, on an image decoder or on window layout
 * params.
 */
package com;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class DecoderWindowCompat {
    public static void setAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
