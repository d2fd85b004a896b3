/*
 * Live view of a PersistentMapBuilder's entries. Size, clear, iteration, lookup and removal all go
 * to the builder, so the view and the builder never diverge, and a change made through either one
 * shows in the other. Entries can only be added through the builder.
 */
package com;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MapEntrySet<K, V> extends EntrySetBase {

    @NotNull
    public final PersistentMapBuilder<K, V> builder;

    public MapEntrySet(@NotNull PersistentMapBuilder<K, V> builder) {
        this.builder = builder;
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Adding through the view throws every time, whatever the entry.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.builder.clear();
    }

    @Override
    public final int getSize() {
        return this.builder.getSize();
    }

    @Override
    @NotNull
    public final Iterator<Map.Entry<K, V>> iterator() {
        return new EntryIterator<>(this.builder);
    }

    @Override
    public final boolean containsEntry(@NotNull Map.Entry entry) {
        Object key = entry.getKey();
        Map map = this.builder;
        Object value = map.get(key);
        // A null from get can mean either a missing key or a key mapped to null, so containsKey
        // settles the null case: in {a=null}, entry (a,null) gives true and (b,null) gives false.
        return value != null ? value.equals(entry.getValue()) : entry.getValue() == null && map.containsKey(entry.getKey());
    }

    @Override
    public final boolean removeEntry(@NotNull Map.Entry entry) {
        Object key = entry.getKey();
        Object value = entry.getValue();
        // Removes the key only while it still maps to an equal value, following the two-argument
        // Map.remove contract; otherwise nothing changes and false is returned.
        return this.builder.remove(key, value);
    }
}
