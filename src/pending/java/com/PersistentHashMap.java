/*
 * Immutable hash map backed by a hash trie. Each lookup hashes the key, with a null key hashed as
 * 0, and descends from the root at shift 0. put returns a new map over the trie's new root, or
 * this same map when the trie reports no change. The entry, key and value views and the builder
 * all wrap this instance.
 */
package com;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class PersistentHashMap<K, V> extends ReadOnlyMap<K, V> implements PersistentMap<K, V> {

    /**
     * Shared empty map: the empty trie node with a size of 0.
     */
    @NotNull
    public static final PersistentHashMap EMPTY = new PersistentHashMap<>(TrieNode.EMPTY_NODE, 0);

    @NotNull
    public final TrieNode<K, V> root;
    /**
     * Entry count kept beside the root, so getSize never walks the trie; put adjusts it by the
     * trie's size delta.
     */
    public final int size;

    public PersistentHashMap(@NotNull TrieNode<K, V> trieNode, int size) {
        super(0);
        this.root = trieNode;
        this.size = size;
    }

    @Override
    @NotNull
    public final Set<Map.Entry<K, V>> getEntries() {
        return new MapEntrySet3<>(this);
    }

    @Override
    public PersistentMap.PersistentMapBuilder builder() {
        return newBuilder();
    }

    @Override
    public final Set createKeySet() {
        return new PersistentHashMapKeySet<>(this);
    }

    @Override
    public boolean containsKey(Object obj) {
        int i = 0;
        if (obj != null) {
            i = obj.hashCode();
        }
        return this.root.containsKey(i, 0, obj);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Collection createValues() {
        return new ValuesView<>(this);
    }

    @Override
    public V get(Object obj) {
        int i = 0;
        if (obj != null) {
            i = obj.hashCode();
        }
        return (V) this.root.get(i, 0, obj);
    }

    @NotNull
    public MapConfig<K, V> newBuilder() {
        return new MapConfig<>(this);
    }

    @NotNull
    public final PersistentHashMap put(Object obj, Links links) {
        int i = 0;
        if (obj != null) {
            i = obj.hashCode();
        }
        TrieNode.Result put = this.root.put(i, 0, obj, links);
        // A null result from the trie is treated as no change, so this map is returned as is.
        if (put == null) {
            return this;
        }
        // Example: a map of size 3 given a sizeDelta of 1 yields a new map of size 4 over the new
        // root.
        return new PersistentHashMap<>(put.node, this.size + put.sizeDelta);
    }
}
