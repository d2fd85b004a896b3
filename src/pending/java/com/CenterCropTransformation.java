/*
 * A bitmap transformation with a fixed cache identity. All instances are equal, share one constant
 * hash code and feed the same UTF-8 identifier bytes into the digest.
 */
package com;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.UTF8_CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
