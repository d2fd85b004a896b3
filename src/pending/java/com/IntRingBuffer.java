/*
 * Keeps ints in a power-of-two array used as a ring. addLast writes at tail and wraps it with
 * mask. When tail meets head, the array doubles and is laid out again from index 0.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IntRingBuffer {
    public int head;
    @NotNull
    public int[] elements;
    public int mask;
    public int tail;

    public IntRingBuffer() {
        // bitCount(8) is 1, so capacity stays 8 and mask is 7.
        int bitCount = Integer.bitCount(8);
        int capacity = 8;
        if (bitCount != 1) {
            bitCount = 7;
            capacity = Integer.highestOneBit(bitCount) << 1;
        }
        this.mask = capacity - 1;
        this.elements = new int[capacity];
    }

    public final void addLast(int value) {
        int[] array = this.elements;
        int oldTail = this.tail;
        array[oldTail] = value;
        int newTail = (oldTail + 1) & this.mask;
        this.tail = newTail;
        // Growth happens right after the write that fills the last free slot.
        if (newTail == this.head) {
            // Full: double the capacity and lay the elements out from index 0
            int oldLength = array.length;
            int headCount = oldLength - this.head;
            int newLength = oldLength << 1;
            // Doubling past Integer.MAX_VALUE wraps to a negative number.
            if (newLength < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int[] grown = new int[newLength];

            // For example, with capacity 8 and head 3, old slots 3-7 move to 0-4, old slots 0-2
            // move to 5-7, and tail becomes 8.
            ArrayUtils.copyIntArray(0, this.head, oldLength, array, grown);
            int[] array2 = this.elements;
            ArrayUtils.copyIntArray(headCount, 0, this.head, array2, grown);
            this.elements = grown;
            this.head = 0;
            this.tail = oldLength;
            int newMask = newLength - 1;

            this.mask = newMask;
        }
    }
}
