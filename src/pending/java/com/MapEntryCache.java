/*
 * LinkedIterableMap that answers lookupEntry from its own HashMap of key to node rather than the
 * parent's lookup. The side map has to stay in step with the parent: putIfAbsent adds to both, and
 * remove clears the key from both.
 */
package com;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class MapEntryCache<K, V> extends LinkedIterableMap<K, V> {
    public final HashMap<K, LinkedIterableMap.Node<K, V>> entries = new HashMap<>();

    @Override
    public final LinkedIterableMap.Node<K, V> lookupEntry(K k) {
        return this.entries.get(k);
    }

    @Override
    public final V putIfAbsent(@NonNull K k, @NonNull V v) {
        LinkedIterableMap.Node<K, V> current = lookupEntry(k);
        // An existing key keeps its value and returns it; a null return means the new pair was
        // inserted.
        if (current != null) {
            return current.getValue();
        }
        this.entries.put(k, put(k, v));
        return null;
    }

    @Override
    public final V remove(@NonNull K k) {
        V v = super.remove(k);
        this.entries.remove(k);
        return v;
    }
}
