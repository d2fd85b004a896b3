/*
 * Base for Set views over a MutableStateMap. Size, isEmpty and clear go straight to the backing
 * map, so clearing the view empties the map. Subclasses supply iteration and membership.
 */
package com;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractMapView<K, V, E> implements Set<E>, CollectionMarker {
    @NotNull
    public final MutableStateMap<K, V> map;

    public AbstractMapView(@NotNull MutableStateMap<K, V> mutableStateMap) {
        this.map = mutableStateMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        // Both toArray forms copy through ArrayConversions, passing this view.
        return ArrayConversions.toObjectArray(this);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        return (T[]) ArrayConversions.toTypedArray(this, array);
    }
}
