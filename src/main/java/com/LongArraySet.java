/*
 * Keeps distinct long values in insertion order in a growable array whose first size slots are
 * live; add and remove both scan linearly, and remove shifts later entries down.
 */
package com;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class LongArraySet {

    @NotNull
    public long[] elements = new long[0];
    public int size;

    public final void add(long item) {
        if (contains(item)) {
            return;
        }

        int index = size;
        long[] elements = this.elements;

        if (index >= elements.length) {
            // Doubles capacity, with index + 1 covering the empty array: lengths grow 0, 1, 2, 4,
            // 8.
            int new_size = Math.max(index + 1, elements.length * 2);
            elements = Arrays.copyOf(elements, new_size);
            this.elements = elements;
        }

        elements[index] = item;

        if (index >= size) {
            size = index + 1;
        }
    }

    public final boolean contains(long item) {
        int count = size;

        for (int i = 0; i < count; i++) {
            if (elements[i] == item) {
                return true;
            }
        }

        return false;
    }

    public final void remove(long item) {
        int count = size;

        for (int i = 0; i < count; i++) {
            if (item == elements[i]) {

                int index = i;
                int n = size - 1;

                // Shifts each later element left by one to keep order; the stale last slot stays
                // in the array but lies past size.
                while (index < n) {
                    long[] elements = this.elements;

                    elements[index] = elements[index + 1];

                    index++;
                }

                size--;
                return;
            }
        }
    }
}
