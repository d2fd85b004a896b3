/*
 * Map entry view over a map whose values are ValueHolders. Reads go through the current holder,
 * and setValue puts a new holder with the same ttl and tag into the backing map, then returns the
 * previous value.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MutableMapEntry2<K, V> extends MapEntryBase<K, V> implements EntryEvents.Listener {

    @NotNull
     public final Map<K, ValueHolder<V>> backingMap;
    @NotNull
     public ValueHolder<V> holder;

     public MutableMapEntry2(@NotNull Map<K, ValueHolder<V>> backingMap, K key, @NotNull ValueHolder<V> holder) {
      // The superclass gets the value as of construction, so getValue is overridden to read the
      // holder and see later sets.
      super(key, holder.value);
      this.backingMap = backingMap;
      this.holder = holder;
   }

     @Override
     public final V getValue() {
      return this.holder.value;
   }

     @Override
     public final V setValue(V value) {
      V oValue = this.holder.value;
      // The holder is replaced, not mutated, so the map and this entry end up pointing to the same
      // new holder.
      ValueHolder newHolder = new ValueHolder<>(value, this.holder.ttl, this.holder.tag);
      this.holder = newHolder;
      this.backingMap.put(this.key, newHolder);
      return oValue;
   }
}
