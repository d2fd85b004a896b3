/*
 * Immutable list backed by a 32-way trie plus a tail buffer. The last elements are in tail and the
 * others are reached from root, with rootShift telling how many 5-bit levels to descend. The
 * constructor only accepts more than 32 elements.
 */
package com;

import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

public final class PersistentVectorList<E> extends ListBase<E> {

    @NotNull
    public final Object[] root;

    @NotNull
    public final Object[] tail;
    public final int size;
    public final int rootShift;

    public PersistentVectorList(@NotNull Object[] root, @NotNull Object[] tail, int size, int rootShift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.rootShift = rootShift;
        // For 32 or fewer elements the constructor throws, so a list built here always has at
        // least one full leaf in the root.
        if (getSize() <= 32) {
            String message = "Trie-based persistent vector should have at least 33 elements, got " + getSize();
            throw new IllegalArgumentException(message.toString());
        }
        int length = tail.length;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final E get(int i) {
        int size = this.size;
        IndexChecks.checkElementIndex(i, size);
        Object[] buffer;
        // indices at or past the tail offset live in the tail buffer
        if ((size - 1 & ~0x1f) <= i) {
            buffer = this.tail;
        } else {
            buffer = this.root;
            // Each pass moves down one level and lowers the shift by 5 until the leaf is reached;
            // with rootShift 5 there is a single step, using the segment of i taken at shift 5.
            for (int shift = this.rootShift; shift > 0; shift -= 5) {
                buffer = (Object[]) buffer[TrieUtils.indexSegment(i, shift)];
            }
        }
        // The low 5 bits choose the slot inside the leaf or tail, so index 37 reads slot 5.
        return (E) buffer[i & 0x1f];
    }

    @Override
    @NotNull
    public final ListIterator<E> listIterator(int i) {
        IndexChecks.checkPositionIndex(i, this.size);
        // The third argument, rootShift / 5 + 1, is the number of trie levels, so rootShift 5
        // gives 2: the root plus one level of leaves.
        return new PersistentVectorIterator<>(i, this.size, (this.rootShift / 5) + 1, this.root, this.tail);
    }
}
