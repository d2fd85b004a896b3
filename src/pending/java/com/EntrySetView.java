/*
 * Entry-set view over a MapBuilder. Size, clear, iteration, membership and removal all read or
 * change the underlying map directly, so the view and map stay in step. Adding entries is
 * unsupported.
 */
package com;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EntrySetView<K, V> extends MutableSetBase {
    @NotNull
    public final MapBuilder<K, V> map;

    public EntrySetView(@NotNull MapBuilder<K, V> map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Entries can't be added through this view; the cast runs first, so a non-entry fails with
        // a ClassCastException instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final int getSize() {
        return this.map.backing.size();
    }

    @Override
    @NotNull
    public final Iterator<Map.Entry<K, V>> iterator() {
        return new MapEntriesIterator<>(this.map);
    }

    @Override
    public final boolean contains(@NotNull Map.Entry entry) {
        Object key = entry.getKey();
        Map map = this.map;
        Object obj = map.get(key);
        // A null value needs containsKey to tell the cases apart: key mapped to null matches an
        // entry with null value, an absent key does not.
        return obj != null ? obj.equals(entry.getValue()) : entry.getValue() == null && map.containsKey(entry.getKey());
    }

    @Override
    public final boolean remove(@NotNull Map.Entry entry) {
        Object key = entry.getKey();
        Object value = entry.getValue();
        // Removal needs both key and value to be passed to the map; the result is whatever the
        // map's remove reports.
        return this.map.remove(key, value);
    }
}
