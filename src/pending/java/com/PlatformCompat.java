/*
 * Static wrappers around platform calls: creating a mutable bitmap in a given color space, copying
 * an audio focus request into a builder, and setting autofill importance on a Compose view.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

import androidx.compose.ui.platform.AndroidComposeView;

public final class PlatformCompat {
    public static Bitmap createBitmap(int i, int i2, Bitmap.Config config, ColorSpace colorSpace) {
        // Passes no display metrics and hasAlpha true, and the platform throws when width or
        // height is not positive.
        return Bitmap.createBitmap(null, i, i2, config, true, colorSpace);
    }

    public static AudioFocusRequest.Builder audioFocusBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void setImportantForAutofill(AndroidComposeView androidComposeView) {
        androidComposeView.setImportantForAutofill(1);
    }
}
