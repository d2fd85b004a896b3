/*
 * Walks a set stored as a map from each element to its links. It starts at a given key and follows
 * each entry's next link. It stops after as many steps as the map has entries, and it does not
 * support removal.
 */
package com;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class PersistentSetIterator<E> implements Iterator<E>, ViewGroupIteratorMarker {
   @NotNull
   public final Map<E, SetLinks> map;
   public Object nextKey;
   public int index;

   public PersistentSetIterator(Object nextKey, @NotNull Map<E, SetLinks> map) {
      this.nextKey = nextKey;
      this.map = map;
   }

   public final boolean hasNext() {
      // Progress is counted rather than detected from a link, so the last element's next link is
      // never followed.
      return this.index < this.map.size();
   }

   public final E next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         Object key = this.nextKey;
         ++this.index;
         // A key missing from the map means the element can no longer be found by its hash, and
         // this is reported as a concurrent modification.
         SetLinks value = (SetLinks)this.map.get(key);
         if (value != null) {
            this.nextKey = value.next;
            return (E)key;
         } else {
            throw new ConcurrentModificationException("Hash code of an element (" + key + ") has changed after it was added to the persistent set.");
         }
      }
   }

   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
