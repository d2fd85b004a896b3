/*
 * Map entry owned by a SmallSortedMap, holding a comparable key and a changeable value. Entries
 * order by key alone, while equality and hash code follow the general Map.Entry contract over both
 * key and value, so they can be compared with entries from any map. Changing the value first asks
 * the owning map whether it is still mutable.
 */
package com;

import androidx.datastore.preferences.protobuf.SmallSortedMap;
import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final SmallSortedMap owner;
    public Object value;

    public SortedMapEntry(SmallSortedMap smallSortedMap, Comparable comparable, Object obj) {
        this.owner = smallSortedMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Ordering uses only the key and needs a non-null key on both sides; comparing against a
        // non-SortedMapEntry throws ClassCastException.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Comparable comparable = this.key;
                // Keys and values are matched null-safely, so an entry with a null value equals
                // any other entry with the same key and a null value.
                if (comparable == null ? key == null : comparable.equals(key)) {
                    Object obj2 = this.value;
                    Object value = entry.getValue();
                    if (obj2 == null ? value == null : obj2.equals(value)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // Key and value hashes are XORed with null counting as 0, e.g. key hash 5 and value hash 3
        // give 6, matching the Map.Entry contract.
        int i;
        Comparable comparable = this.key;
        if (comparable == null) {
            i = 0;
        } else {
            i = comparable.hashCode();
        }
        Object obj = this.value;
        return i ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        int size = SmallSortedMap.arraySize;
        // The mutability check runs before the value is replaced, so a failed check leaves the old
        // value in place.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return HashCombiner.join(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
