/*
 * A map entry holding a key, a mutable value and its owning map. Entries sort by key, while
 * equality and hash follow the Map.Entry rules on key and value. setValue asks the owner to
 * confirm it is mutable before writing.
 */
package com;

import java.util.Map;

public final class SortedEntry implements Map.Entry, Comparable {
   public final MutableMapOwner owner;
   public final Comparable key;
   public Object value;

   public SortedEntry(MutableMapOwner owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public int compareTo(Object other) {
      SortedEntry entry = (SortedEntry)other;
      // Orders by key only, so entries with equal keys compare as 0 whatever their values; other
      // must be a SortedEntry or the cast throws.
      return this.key.compareTo(entry.key);
   }

   @Override
   public boolean equals(Object other) {
      boolean same = other == this;
      boolean result = true;
      if (!same) {
         boolean keysEqual;
         // Any Map.Entry may be equal to this one, not just a SortedEntry, as long as both key and
         // value match, with null matching only null.
         if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            if (this.key == null) {
               keysEqual = entry.getKey() == null;
            } else {
               keysEqual = this.key.equals(entry.getKey());
            }

            if (!keysEqual) {
               return false;
            }

            if (this.value == null) {
               result = entry.getValue() == null;
            } else {
               result = this.value.equals(entry.getValue());
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public Object getKey() {
      return this.key;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      int keyHash;
      if (this.key == null) {
         keyHash = 0;
      } else {
         keyHash = this.key.hashCode();
      }

      int valueHash;
      if (this.value == null) {
         valueHash = 0;
      } else {
         valueHash = this.value.hashCode();
      }

      // XOR of the key and value hashes, with null counting as 0; e.g. key "a" (hash 97) with a
      // null value gives 97.
      return keyHash ^ valueHash;
   }

   @Override
   public Object setValue(Object newValue) {
      int modCount = MutableMapOwner.modCount;
      // If checkMutable throws, the value stays unchanged and nothing is returned.
      this.owner.checkMutable();
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   @Override
   public String toString() {
      // Produces key=value, printing "null" for a missing key or value.
      return HashCombiner.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
   }
}
