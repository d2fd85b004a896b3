/*
 * Provides the shared stepping logic for iterators over a snapshot-state map. It keeps a one-entry
 * look-ahead in next and remembers the entry last stepped over in current, for use by remove.
 * Outside changes are detected by comparing the map record's modCount with the value saved at the
 * last sync point.
 */
package com;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class MapEntryIterator<K, V> {
    public int expectedModCount;
    @NotNull
    public final Iterator<Map.Entry<K, V>> iterator;

    @NotNull
    public final MutableStateMap<K, V> map;

    public Map.Entry<? extends K, ? extends V> next;
    public Map.Entry<? extends K, ? extends V> current;

    public MapEntryIterator(@NotNull MutableStateMap<K, V> map, @NotNull Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator) {
        this.map = map;
        this.iterator = (Iterator<Map.Entry<K, V>>) (Iterator) iterator;
        this.expectedModCount = map.currentRecord().modCount;
        // Priming here puts the first entry in next, so hasNext is correct before any step.
        advance();
    }

    public final void advance() {
        Map.Entry<? extends K, ? extends V> localNext;
        this.current = this.next;
        // Once the source is exhausted, next becomes null, which is what hasNext reports on.
        if (this.iterator.hasNext()) localNext = this.iterator.next();
        else localNext = null;
        this.next = localNext;
    }

    public final boolean hasNext() {
        return this.next != null;
    }

    public final void remove() {
        MutableStateMap<K, V> localMap = this.map;
        if (localMap.currentRecord().modCount != this.expectedModCount) throw new ConcurrentModificationException();

        Map.Entry<? extends K, ? extends V> localCurrent = this.current;
        if (localCurrent == null) throw new IllegalStateException();

        localMap.remove(localCurrent.getKey());
        // Clearing current makes a second remove without a step in between throw
        // IllegalStateException.
        this.current = null;
        Unit u = Unit.INSTANCE;
        // Re-reading modCount after this iterator's own removal keeps that removal from being
        // treated as a concurrent change.
        this.expectedModCount = localMap.currentRecord().modCount;
    }
}
