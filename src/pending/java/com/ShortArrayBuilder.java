/*
 * A growable short buffer. build() copies the first count elements into a read-only collection.
 */
package com;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ShortArrayBuilder extends PrimitiveArrayBuilder {
    @NotNull
    public short[] buffer;
    public int count;

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final void ensureCapacity(int i) {
        short[] sArr = this.buffer;
        // The buffer grows only when it is too short. The new length is the larger of the request
        // and double the current length. For example, length 10 asked for 12 grows to 20, and
        // asked for 30 grows to 30.
        if (sArr.length < i) {
            int length = this.buffer.length * 2
            ;
            if (i < length) {
                i = length;
            }
            this.buffer = Arrays.copyOf(sArr, i);
        }
    }

    @Override
    public final Object build() {
        short[] size = Arrays.copyOf(this.buffer, this.count);
        return new ReadOnlyShortArrayCollection(size);
    }
}
