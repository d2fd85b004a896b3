/*
 * Immutable list over the first length slots of a backing array, starting at index 0, with a
 * shared EMPTY instance of length 0. get checks the index against length and rejects null
 * elements. copyIntoArray copies the whole used range into a target at an offset and returns the
 * next free offset.
 */
package com;

import java.util.Objects;

public final class RegularImmutableList<E> extends ImmutableListBase<E> {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] target) {
        Object[] source = this.elements;
        int count = this.length;
        // For example, length 3 copied at offset 2 fills target[2..4] and returns 5; arraycopy
        // throws if the target lacks room.
        System.arraycopy(source, 0, target, offset, count);
        return offset + count;
    }

    @Override
    public final E get(int i) {
        // The index must lie in [0, length), so slots past length are never read even when the
        // array is longer.
        CommonUtils.checkElementIndex(i, this.length);
        E e = (E) this.elements[i];
        Objects.requireNonNull(e);
        return e;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int backingEnd() {
        return this.length;
    }

    @Override
    public final int backingStart() {
        return 0;
    }

    /**
     * The list covers its full backing range from backingStart to backingEnd.
     */
    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
