/*
 * Map entry handed out while iterating a persistent map builder; setValue writes through to the
 * builder and keeps the live iterator usable afterwards.
 */
package com;

import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class MutableMapEntry<K, V> extends MapEntry<K, V> implements MutableMapMarker.Entry {
    @NotNull
    public final BuilderEntriesIterator<K, V> map;
    public V value;

    public MutableMapEntry(@NotNull BuilderEntriesIterator<K, V> iterator, K k, V v) {
        super(k, v);
        this.map = iterator;
        this.value = v;
    }

    @Override // com.MapEntry, java.util.Map.Entry
    public final V getValue() {
        return this.value;
    }

    @Override // com.MapEntry, java.util.Map.Entry
    public final V setValue(V v) {
        // Returns the old value even when the key is gone and nothing is written through.
        V v2 = this.value;
        this.value = v;
        BuilderIterator<K, V, Map.Entry<K, V>> x = this.map.base;
        PersistentMapBuilder<K, V> builder = x.builder;
        K key = this.key;
        // Writes through only while the key is still in the builder; otherwise only this entry's
        // own copy changes.
        if (builder.containsKey(key)) {
            boolean isInitializedIterator = x.isInitializedIterator;
            if (isInitializedIterator) {
                if (!isInitializedIterator) {
                    throw new NoSuchElementException();
                }
                // Reads the iterator's current key before put, because put can restructure the
                // trie nodes that the path points into.
                TrieNodeIterator nodeIterator = x.path[x.pathLastIndex];
                Object obj = nodeIterator.buffer[nodeIterator.index];
                builder.put(key, v);
                // Rebuilds the iterator path from the root down to that key, hashing null as 0, so
                // iteration resumes at the same place.
                x.resetPath(obj != null ? obj.hashCode() : 0, builder.root, (K) obj, 0);
            } else {
                builder.put(key, v);
            }
            // Syncing the mod count keeps the next iterator step from reporting this entry's own
            // write as a concurrent modification.
            x.expectedModCount = builder.modCount;
        }
        return v2;
    }
}
