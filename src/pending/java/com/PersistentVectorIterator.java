/*
 * Keeps one position index over the whole vector, delegating to a trie iterator for the front part
 * and indexing the tail array directly past it; the trie's size marks the boundary between the
 * two.
 */
package com;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Iterates a vector: the elements held in the trie come first, then those in the tail.
 */
public final class PersistentVectorIterator<T> extends IteratorBase {

    @NotNull
    public final T[] tail;

    @NotNull
    public final TrieIterator<T> trie;

    public PersistentVectorIterator(int index, int size, int height, @NotNull Object[] root, @NotNull Object[] tail) {
        super(index, size, 0);
        this.tail = (T[]) tail;
        // Rounds size - 1 down to a multiple of 32 to count the elements in the trie; size 70
        // gives 64, so the last 6 elements sit in the tail.
        int rootSize = (size - 1) & -32;
        // The trie iterator starts at this iterator's index, capped at rootSize when that index
        // already lies in the tail.
        this.trie = new TrieIterator<>(root, index > rootSize ? rootSize : index, rootSize, height);
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        TrieIterator<T> trieIterator = this.trie;
        if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
        }
        T[] values = this.tail;
        int current = this.index;
        this.index = current + 1;
        // Once the trie is exhausted, the tail slot is the position minus the trie size; index 66
        // with a trie size of 64 reads tail[2].
        return values[current - trieIterator.size];
    }

    @Override
    public final T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        TrieIterator<T> trieIterator = this.trie;
        int trieSize = trieIterator.size;
        // An index at or below the trie size means the previous element is in the trie; index 65
        // with a trie size of 64 instead steps to 64 and reads tail[0].
        if (current <= trieSize) {
            int newIndex = current - 1;
            this.index = newIndex;
            return trieIterator.previous();
        }
        int newIndex = current - 1;
        this.index = newIndex;
        T[] values = this.tail;
        return values[newIndex - trieSize];
    }
}
