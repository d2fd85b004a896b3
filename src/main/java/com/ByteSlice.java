/*
 * Pairs a byte array with a separate length, kept apart from the array's own size.
 */
package com;

public final class ByteSlice {
    public final byte[] bytes;
    public final int length;

    public ByteSlice(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
