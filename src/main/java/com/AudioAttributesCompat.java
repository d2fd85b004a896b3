/*
 * Passes an allowed capture policy value to an AudioAttributes builder through one static helper.
 */
package com;

import android.media.AudioAttributes;

public final class AudioAttributesCompat {
    public static void setCapturePolicy(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
