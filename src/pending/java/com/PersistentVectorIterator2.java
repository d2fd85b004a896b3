/*
 * Walks a vector stored as a trie of Object arrays in both directions, keeping in path one node
 * per level, from the root at path[0] to the leaf at path[depth - 1]. next and previous move index
 * by one and refill only the levels whose slot changed. atLeaf marks the position past the last
 * element, where path stays on the last leaf.
 */
package com;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class PersistentVectorIterator2<E> extends AbstractListIterator {

    public int depth;

    @NotNull
    public Object[] path;

    public boolean atLeaf;

    public PersistentVectorIterator2(@NotNull Object[] root, int index, int size, int depth) {
        super(index, size, 1);

        this.depth = depth;
        this.path = new Object[depth];
        boolean atEnd = index == size;
        this.atLeaf = atEnd;

        Object[] rootChildren = root;
        this.path[0] = rootChildren;
        // At the end position the path is built for index - 1, so previous can return the last
        // element without moving the path.
        this.fillPath(index - (atEnd ? 1 : 0), 1);

    }

    // The low 5 bits of the index select the slot inside the current leaf.
    public final E currentElement() {
        int leafIndex = index & 0x1f;
        return (E) ((Object[]) path[depth - 1])[leafIndex];
    }

    // Walks down from startDepth, taking 5 index bits per level.
    public final void fillPath(int index, int startDepth) {
        // Example: depth 3 from startDepth 1 uses shifts 10 then 5, for levels 1 and 2.
        int shiftAmount = (depth - startDepth) * 5;

        for (int level = startDepth; level < depth; ++level) {

            Object[] currentNode = (Object[]) path[level - 1];
            int bitPosition = CoreUtils.readFieldShiftedCopy(index, shiftAmount);

            path[level] = currentNode[bitPosition];
            shiftAmount -= 5;
        }
    }

    // Refills the path above the deepest level whose segment differs from the given one.
    public final void adjustPath(int segment) {
        int level = 0;

        while (CoreUtils.readFieldShiftedCopy(index, level) == segment)
            level += 5;


        // Each matching segment adds 5 to level; with one match, level 5 gives adjustedLevel depth
        // - 2, so only the leaf is refilled.
        if (level > 0) {
            int adjustedLevel = depth - 1 - level / 5;
            fillPath(index, adjustedLevel + 1);
        }
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        E forward = currentElement();
        index++;

        if (index == size) {
            atLeaf = true;
            return forward;
        }

        adjustPath(0);
        return forward;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }

        index--;

        if (atLeaf) {
            atLeaf = false;
            return currentElement();
        }

        adjustPath(31);
        return currentElement();
    }
}
