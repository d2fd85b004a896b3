/*
 * Encoder that never encodes: every encode call throws an AppException naming the value's
 * canonical class.
 */
package com;

import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object obj2) {
        // A null value fails with a NullPointerException from getClass before the AppException is
        // built.
        throw new AppException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
