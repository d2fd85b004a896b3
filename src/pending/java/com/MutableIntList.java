/*
 * A growable int list that keeps its values in content and its count in _size; appends grow the
 * array, and index access is bounds-checked against _size.
 */
package com;

import java.util.Arrays;

public final class MutableIntList extends IntList {
    public MutableIntList(int initialCapacity) {
        // Zero capacity takes pp1.a rather than allocating a new array.
        this.content = initialCapacity == 0 ? pp1.a : new int[initialCapacity];
    }

    public MutableIntList() {
        this(16);
    }

    public final void c(int element) {
        int i = this._size + 1;
        // Growth happens before the write, so content[size] is in bounds.
        ensureCapacity(i);
        int[] content = this.content;
        int size = this._size;
        content[size] = element;
        this._size = size + 1;
    }

    public final void ensureCapacity(int capacity) {
        int[] content = this.content;
        if (content.length < capacity) {
            // Grows to at least 1.5 times the old length: from a length of 16, asking for 17 gives
            // 24 and asking for 30 gives 30.
            int[] grown = Arrays.copyOf(content, Math.max(capacity, (content.length * 3) / 2));
            this.content = grown;
        }
    }

    public final void removeAt(int index) {
        // Valid indices run from 0 to _size - 1, so with _size 3 an index of 3 ends in a throw.
        if (index < 0 || index >= this._size) {
            f.y("Index must be between 0 and size");
            throw null;
        }
        int[] content = this.content;
        int removed = content[index];
        // Removing the last element only shrinks _size; any earlier index first passes the tail
        // range to Ko.c.
        if (index != this._size - 1) {
            Ko.c(index, index + 1, this._size, content, content);
        }
        this._size--;
    }

    public final void set(int index, int element) {
        if (index < 0 || index >= this._size) {
            f.y("Index must be between 0 and size");
            throw null;
        }
        int[] content = this.content;
        int previous = content[index];
        content[index] = element;
    }
}
