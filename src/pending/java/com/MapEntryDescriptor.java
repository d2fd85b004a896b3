/*
 * TrieIterator over a map trie whose elements are Map.Entry values.
 */
package com;

import java.util.Map;

public final class MapEntryDescriptor<K, V> extends TrieIterator<K, V, Map.Entry<? extends K, ? extends V>> {
    public MapEntryDescriptor(MapTrieNode tree, MapSlot[] path) {
        super(tree, path);
    }
}
