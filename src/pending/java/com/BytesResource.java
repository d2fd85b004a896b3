/*
 * Resource holder around a byte array, requiring a non-null array at construction and reporting
 * its class as byte[] and its size as the array length, e.g. 1024 for a 1024-byte array.
 */
package com;

import androidx.annotation.NonNull;

public final class BytesResource implements ResourceHolder2<byte[]> {
    public final byte[] bytes;

    public BytesResource(byte[] bArr) {
        Checks.requireNonNull(bArr, "Argument must not be null");
        this.bytes = bArr;
    }

    /**
     * The body is empty, so the array stays referenced after recycling.
     */
    @Override // com.ResourceHolder2
    public final void recycle() {
    }

    @Override // com.ResourceHolder2
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // com.ResourceHolder2
    @NonNull
    public final Object get() {
        return this.bytes;
    }

    @Override // com.ResourceHolder2
    public final int getSize() {
        return this.bytes.length;
    }
}
