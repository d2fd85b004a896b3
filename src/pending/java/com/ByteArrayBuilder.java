/*
 * Growable byte buffer: ensureCapacity enlarges buffer, size counts the bytes in use, and build
 * wraps a copy trimmed to size in a ByteArrayValue.
 */
package com;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ByteArrayBuilder extends PrimitiveArrayBuilder {
    @NotNull
    public byte[] buffer;
    public int size;

    @Override
    public final Object build() {
        // Only the first size bytes are copied, so spare capacity is not part of the result.
        byte[] copy = Arrays.copyOf(this.buffer, this.size);
        return new ByteArrayValue(copy);
    }

    @Override
    public final int getPosition() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        byte[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // Grows to twice the length, or straight to requiredCapacity when that is larger:
            // length 8 needing 10 becomes 16, needing 20 becomes 20.
            int length = current.length * 2;
            if (requiredCapacity >= length) {
                length = requiredCapacity;
            }
            this.buffer = Arrays.copyOf(current, length);
        }
    }
}
