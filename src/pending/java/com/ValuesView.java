/*
 * Read-only view of a HashTrieMap's values: membership and size come straight from the map, and
 * iteration walks the trie from its root.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class ValuesView<K, V> extends BaseCollection<V> {

    @NotNull
    public final HashTrieMap<K, V> map;

    public ValuesView(@NotNull HashTrieMap<K, V> map) {
        super(0);
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int count() {
        return this.map.getSize();
    }

    @Override
    @NotNull
    public final Iterator<V> iterator() {
        MapTrieNode<K, V> root = this.map.root;
        // Each iterator gets a new array of eight ValueCursor objects, so separate iterators never
        // share cursor state.
        TrieNodeCursor[] cursors = new TrieNodeCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new ValueCursor<>();
        }
        return new ValueIterator<>(root, cursors);
    }
}
