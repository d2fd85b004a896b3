/*
 * Live view of a HashMapBuilder's values: membership and size are asked of the builder on each
 * call, and iteration walks the builder's current root.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class HashMapValues<K, V> extends BaseCollection<V> {
    @NotNull
    public final HashMapBuilder<K, V> builder;

    public HashMapValues(@NotNull HashMapBuilder<K, V> builder) {
        super(0);
        this.builder = builder;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.builder.containsValue(obj);
    }

    @Override
    public final int getSize() {
        return this.builder.getSize();
    }

    @Override
    @NotNull
    public final Iterator<V> iterator() {
        MapTrieNode<K, V> root = this.builder.root;
        // Fresh node iterators are built on each call, so two iterators never share position.
        NodeIterator[] iterators = new NodeIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new ValueIterator2<>();
        }
        return new BuilderValuesIterator<>(root, iterators);
    }
}
