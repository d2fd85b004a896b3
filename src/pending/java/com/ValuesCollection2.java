/*
 * Live view of a TrieMapBuilder's values: size, contains and clear go straight to the builder, add
 * is rejected, and each iterator walks the builder through a BuilderValuesIterator given eight new
 * ValueNodeCursor objects.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class ValuesCollection2<K, V> extends SizedCollection<V> {

    @NotNull
    public final TrieMapBuilder<K, V> map;

    public ValuesCollection2(@NotNull TrieMapBuilder<K, V> map) {
        super(0);
        this.map = map;
    }

    @Override
    public final boolean add(V v) {
        // A value can't be added without a key, so add always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return map.containsValue(o);
    }

    @Override
    public final int getSize() {
        return map.getSize();
    }

    @Override
    @NotNull
    public final Iterator<V> iterator() {
        NodeCursor[] stacks = new NodeCursor[8];
        for (int i = 0; i < 8; i++) {
            stacks[i] = new ValueNodeCursor<>();
        }
        return new BuilderValuesIterator<>(map, stacks);
    }
}
