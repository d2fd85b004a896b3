/*
 * Iterates a persistent vector kept as a trie holding a multiple of 32 elements plus a tail array.
 * Positions below the trie size come from a nested trie iterator and the rest from the tail, while
 * the inherited index tracks the overall position in both directions.
 */
package com;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class PersistentVectorIterator3<T> extends AbstractListIterator {

    @NotNull
    public final T[] tail;

    @NotNull
    public final PersistentVectorIterator2<T> trieIterator;

    public PersistentVectorIterator3(int index, int size, int trieHeight, @NotNull Object[] root, @NotNull Object[] tail) {
        super(index, size, 1);
        this.tail = (T[]) tail;
        // Rounds size - 1 down to a multiple of 32: size 70 gives 64, so the tail holds elements
        // 64 to 69; size 32 gives 0, so everything is in the tail.
        int rootSize = (size - 1) & (-32);
        // The trie iterator's start is clamped to rootSize, so an index inside the tail leaves it
        // at its end.
        this.trieIterator = new PersistentVectorIterator2<>(root, index > rootSize ? rootSize : index, rootSize, trieHeight);
    }

    @Override // java.util.ListIterator
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        PersistentVectorIterator2<T> persistentVectorIterator2 = this.trieIterator;
        if (persistentVectorIterator2.hasNext()) {
            this.index++;
            return persistentVectorIterator2.next();
        }
        int current = this.index;
        this.index = current + 1;
        // The trie is exhausted, so read from the tail offset by the trie size; with trie size 64,
        // index 66 returns tail[2].
        return this.tail[current - persistentVectorIterator2.size];
    }

    @Override // java.util.ListIterator
    public final T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        PersistentVectorIterator2<T> persistentVectorIterator2 = this.trieIterator;
        int rootSize = persistentVectorIterator2.size;
        // With trie size 64, index 64 steps back into the trie's last element, while index 65
        // returns tail[0].
        if (current <= rootSize) {
            int before = this.index;
            this.index = before - 1;
            return persistentVectorIterator2.previous();
        }
        T[] tArr = this.tail;
        int newIndex = this.index - 1;
        this.index = newIndex;
        return tArr[newIndex - rootSize];
    }
}
