/*
 * Wraps a growable list of longs, filled from a copy of the given array, or left empty with
 * initial capacity 16 when the array is null.
 */
package com;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class LongArrayBuffer {

    @NotNull
    public final GrowableLongList buffer;

    public LongArrayBuffer(long[] values) {
        GrowableLongList list;
        if (values != null) {
            // Copying first keeps later changes to the caller's array out of the buffer.
            long[] copy = Arrays.copyOf(values, values.length);
            list = new GrowableLongList(copy.length);
            // the copied values are inserted at the current end of the list
            int index = list.size;
            if (index >= 0) {
                if (copy.length != 0) {
                    int length = copy.length + index;
                    long[] content = list.content;
                    if (content.length < length) {
                        // Growth takes the larger of the needed length and 1.5 times the current
                        // capacity; a capacity of 4 needing 5 grows to max(5, 6) = 6.
                        list.content = Arrays.copyOf(content, Math.max(length, (content.length * 3) / 2));
                    }
                    long[] target = list.content;
                    int size = list.size;
                    // When inserting before existing elements, the tail is shifted right by the
                    // copied length to open a gap.
                    if (index != size) {
                        ArrayCopy.copyInto(target, target, copy.length + index, index, size);
                    }
                    System.arraycopy(copy, 0, target, index, copy.length);
                    // Size is raised only after the copy, so it never counts unfilled slots.
                    list.size += copy.length;
                }
            } else {
                Failures.throwIndexOutOfBounds("");
                throw null;
            }
        } else {
            list = new GrowableLongList(16);
        }
        this.buffer = list;
    }
}
