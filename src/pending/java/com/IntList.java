/*
 * Growable int buffer whose toArray copies only the first size values into an IntArrayHolder.
 */
package com;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class IntList extends ArrayBuilderBase {

    @NotNull
    public int[] values;
    public int size;

    @Override
    public final int length() {
        return this.size;
    }

    @Override
    public final Object toArray() {
        return new IntArrayHolder(Arrays.copyOf(this.values, this.size));
    }

    @Override
    public final void ensureCapacity(int capacity) {
        int[] values = this.values;
        if (values.length < capacity) {
            // Grows to double the current length, or to the requested capacity if that is larger;
            // for example, length 4 grows to 8 for capacity 5 and to 20 for capacity 20.
            int doubled = values.length * 2;
            this.values = Arrays.copyOf(values, capacity < doubled ? doubled : capacity);
        }
    }
}
