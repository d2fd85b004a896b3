/*
 * A growable list of primitive longs: it starts with room for 32, doubles its array when full, and
 * checks every read against size.
 */
package com;

import java.util.Arrays;

public final class LongList {
    public int size;
    public long[] values = new long[16 * 2];

    public void add(long value) {
        int count = size;
        long[] array = values;
        if (count == array.length) {
            int newLength = count * 2;
            array = Arrays.copyOf(array, newLength);
            values = array;
        }
        int position = size++;
        values[position] = value;
    }

    public long get(int index) {
        if (index >= 0 && index < size) {
            return values[index];
        }
        // An out-of-range read throws with both numbers in the message, e.g. index 5 against size
        // 3.
        throw new IndexOutOfBoundsException(TaskRunner2.buildMessage(
                index, "Invalid index ", ", size is ").append(size).toString());
    }
}
