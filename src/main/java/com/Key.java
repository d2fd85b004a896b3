/*
 * Key contract requiring equality, hashing and writing identifying bytes into a MessageDigest;
 * CHARSET supplies UTF-8 for encoding strings.
 */
package com;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDigest(@NonNull MessageDigest messageDigest);
}
