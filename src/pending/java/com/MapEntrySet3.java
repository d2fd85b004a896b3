/*
 * Entry-set view over a HashMapSnapshot. Membership is answered by looking the key up in the map,
 * the size is the map's entry count, and iteration walks the map's trie from its root using eight
 * preallocated entry cursors.
 */
package com;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MapEntrySet3<K, V> extends BaseSet<Map.Entry<? extends K, ? extends V>>
        implements FrozenSet<Map.Entry<? extends K, ? extends V>> {
    @NotNull
    public final HashMapSnapshot<K, V> map;

    public MapEntrySet3(@NotNull HashMapSnapshot<K, V> map) {
        super(0);
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry == null) {
            return false;
        }
        Object key = entry.getKey();
        HashMapSnapshot<K, V> map = this.map;
        V v = map.get(key);
        // A non-null stored value must equal the entry's value.
        if (v != null) {
            return v.equals(entry.getValue());
        }
        // A null lookup is ambiguous, so an entry with a null value matches only if the key is
        // present. Example: (k, null) is contained when k maps to null, but not when k is absent.
        if (entry.getValue() == null && map.containsKey(entry.getKey())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getSize() {
        return this.map.entryCount();
    }

    @Override
    @NotNull
    public final Iterator<Map.Entry<K, V>> iterator() {
        int i;
        MapTrieNode<K, V> root = this.map.root;
        NodeCursor[] cursors = new NodeCursor[8];
        for (int i2 = 0; i2 < 8; i2 = i) {
            i = i2 + 1;
            cursors[i2] = new EntryNodeCursor<>();
        }
        return new EntrySetIterator<>(root, cursors);
    }
}
