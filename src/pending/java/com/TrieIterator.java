package com;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Depth-first iterator over a hash trie with one slot per level, slot 0 being the root. Depth 6 is
 * treated as collision nodes, so the array needs at least 8 slots.
 */
public abstract class TrieIterator<K, V, T>
    implements Iterator<T>, ViewGroupIteratorMarker {
    public boolean hasMore;
    public int currentDepth;

    @NotNull public final MapSlot<K, V, T>[] trieIterators;

    public TrieIterator(@NotNull TrieNode<K, V> root, @NotNull MapSlot<K, V, T>[] trieIterators) {
        this.trieIterators = trieIterators;
        this.hasMore = true;
        // Entries occupy two adjacent slots, key then value, before any child nodes. For example,
        // bitmap 0b1011 gives 3 entries and size 6.
        this.trieIterators[0].reset(root.content, Integer.bitCount(root.bitmap) * 2, 0);
        this.currentDepth = 0;
        // Advancing here sets currentDepth and hasMore before the first next call.
        advance();
    }

    public final void advance() {
        int i = currentDepth;

        MapSlot<?, ?, ?> trieIterator = trieIterators[i];
        // Entries remain at the current level, so nothing moves.
        if (trieIterator.position < trieIterator.size) {
            return;
        }

        while (-1 < i) {
            int findNextIndex = findNextIndex(i);
            // -1 means level i has no entries and no unvisited children.
            if (findNextIndex == -1) {
                // if this is a trie node
                // then check if node has a next key-value pair
                if (trieIterators[i].position < trieIterators[i].data.length) {
                    trieIterators[i].position++;
                    findNextIndex = findNextIndex(i);
                }
            }

            if (findNextIndex != -1) {
                // found a position, break
                currentDepth = findNextIndex;
                return;
            }

            if (i > 0) {
                // there is another position at a lower level, try next position at that level
                trieIterators[i - 1].position++;
            }
            // An exhausted level is reset to empty so it is not revisited.
            trieIterators[i].reset(TrieNode.EMPTY.content, 0, 0);
            i--;
        }
        // Every level is exhausted.
        hasMore = false;
    }

    /**
     * Returns the depth holding the next entry, descending into child nodes. Returns -1 when level
     * i has neither entries nor children left.
     */
    public final int findNextIndex(int i) {
        if (trieIterators[i].position < trieIterators[i].size) {
            return i;
        } else if (trieIterators[i].position < trieIterators[i].data.length) {
            // check if there are children trie nodes that have key-value pairs
            TrieNode node = (TrieNode) trieIterators[i].data[trieIterators[i].position];
            if (i == 6) {
                // this is a collision node, no need to create iterator on trieNodes array
                trieIterators[i + 1].reset(node.content, node.content.length, 0);
            } else {
                trieIterators[i + 1].reset(node.content, Integer.bitCount(node.bitmap) * 2, 0);
            }
            return findNextIndex(i + 1);
        } else {
            return -1;
        }
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        // Reads from the current level and then advances, so hasNext reflects the element after
        // this one.
        T result = trieIterators[currentDepth].next();
        advance();

        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
