/*
 * A map sorted by key that keeps up to 16 entries in a sorted list of ArrayEntry and puts the rest
 * in a TreeMap overflow. Every array key stays below every overflow key: when the array is full,
 * put moves its largest entry into overflow, and removeAt pulls the smallest overflow entry back.
 * Lookups binary-search the array first and fall back to overflow. Iteration walks the array by
 * index and then the overflow iterator. After makeImmutable, every mutating method throws through
 * ensureMutable.
 */
package com;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class HybridSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {

    /**
     * Compares entries by key only, but equals and hashCode use both key and value as Map.Entry
     * requires, so they can match entries of other maps. setValue checks ensureMutable, so
     * in-place updates through put or iteration are blocked once the map is immutable.
     */
    public final class ArrayEntry implements Entry<K, V>, Comparable {

        public final K key;
        public V value;

        public ArrayEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public int compareTo(Object obj) {
            ArrayEntry other = (ArrayEntry) obj;
            return key.compareTo(other.key);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (obj instanceof Entry) {
                Entry<?, ?> other = (Entry<?, ?>) obj;
                return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                        && (value == null ? other.getValue() == null : value.equals(other.getValue()));
            }

            return false;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            // This is the Map.Entry hash: the key hash XOR the value hash, with null counted as 0.
            // The map's hashCode sums these values.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public V setValue(V value) {
            ensureMutable();
            V old = this.value;
            this.value = value;
            return old;
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * index holds the array position last returned and starts at -1. Once it passes the end of the
     * array, next hands out entries from an overflow iterator that is created on first use.
     */
    public final class EntryIterator implements Iterator<Entry<K, V>> {

        public Iterator<Entry<K, V>> overflowIterator;
        public boolean nextCalled;
        public int index = -1;

        public final Iterator<Entry<K, V>> getOverflowIterator() {
            if (overflowIterator == null) {
                overflowIterator = overflow.entrySet().iterator();
            }

            return overflowIterator;
        }

        @Override
        public boolean hasNext() {
            // The overflow iterator is only created when overflow is non-empty and the array part
            // is used up.
            return index + 1 < entries.size()
                    || !overflow.isEmpty()
                    && getOverflowIterator().hasNext();
        }

        @Override
        public Entry<K, V> next() {
            nextCalled = true;

            // index keeps growing while overflow entries are returned, and remove uses index <
            // entries.size() to tell which part the last entry came from.
            return ++index < entries.size() ? entryAt(index) : getOverflowIterator().next();
        }

        @Override
        public void remove() {
            if (!nextCalled) {
                throw new IllegalStateException("remove() was called before next()");
            }
            // Clearing the flag makes a second remove without a new next throw.
            nextCalled = false;
            ensureMutable();

            if (index < entries.size()) {
                // removeAt shifts later entries left and may append the smallest overflow entry,
                // so decrementing index makes the next call return whatever now sits at the
                // removed position.
                HybridSortedMap.this.removeAt(index--);
            } else {
                getOverflowIterator().remove();
            }
        }
    }

    /**
     * A view backed by the map. add and remove go through put and remove by key, and contains
     * compares the value stored under the entry's key.
     */
    public class EntrySet extends AbstractSet<Entry<K, V>> {
        @Override
        public final boolean add(Entry<K, V> entry) {
            if (!contains(entry)) {
                K key = entry.getKey();
                V value = entry.getValue();
                put(key, value);
                return true;
            }
            return false;
        }

        @Override
        public final void clear() {
            HybridSortedMap.this.clear();
        }

        @Override
        public final boolean contains(Object obj) {
            // The argument is cast without a check, so a non-Entry argument throws
            // ClassCastException.
            Entry<?, ?> entry = (Entry<?, ?>) obj;
            Object key = entry.getKey();
            V value = get(key);
            Object searchValue = entry.getValue();
            return value == searchValue || value != null && value.equals(searchValue);
        }

        @Override
        public Iterator<Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public final boolean remove(Object obj) {
            Entry<?, ?> entry = (Entry<?, ?>) obj;
            if (contains(entry)) {
                HybridSortedMap.this.remove(entry.getKey());
                return true;
            }
            return false;
        }

        @Override
        public final int size() {
            return HybridSortedMap.this.size();
        }
    }

    public static final int DEFAULT_FLAGS = 0;

    public boolean immutable;

    /**
     * Starts as the shared empty list and is replaced by an ArrayList with capacity 16 on the
     * first insert that misses the array.
     */
    public List<ArrayEntry> entries = Collections.<ArrayEntry>emptyList();

    /**
     * Starts as an empty map and becomes a TreeMap through sortedOverflow on the first spill. Its
     * keys are all larger than the array keys.
     */
    public Map<K, V> overflow;

    /**
     * The reverse-order view of the overflow TreeMap. It is set only by sortedOverflow and
     * makeImmutable.
     */
    public Map<K, V> descendingOverflow;

    public volatile EntrySet entrySet;

    {
        // Both maps start as the same empty map, so read paths need no null checks before the
        // first spill.
        descendingOverflow = overflow = Collections.emptyMap();
    }

    // Returns the index of the key in the array part, or -(insertionPoint + 1) when absent.
    public final int search(K key) {
        // The last entry is checked first, so a key at or beyond the end costs one comparison. For
        // example, with keys 10, 20 and 30, key 35 returns -4, which means insertion point 3. Key
        // 15 narrows to low 1 and returns -2, which means insertion point 1.
        int high = entries.size() - 1;
        int low, bound;
        if (high >= 0) {
            bound = key.compareTo(entries.get(high).key);
            if (bound > 0) {
                return -(high + 2);
            } else if (bound == 0) {
                return high;
            }
        }

        for (low = 0; low <= high; ) {
            int mid = (low + high) / 2;
            bound = key.compareTo(entries.get(mid).key);
            if (bound < 0) {
                high = mid - 1;
            } else if (bound > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }

        return -(low + 1);
    }

    public final void ensureMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final Entry<K, V> entryAt(int index) {
        return entries.get(index);
    }

    @Override
    public final void clear() {
        ensureMutable();
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        K cmpKey = (K) key;
        return search(cmpKey) >= 0 || overflow.containsKey(key);
    }

    public final Set overflowEntries() {
        return overflow.isEmpty() ? Collections.emptySet() : overflow.entrySet();
    }

    public final SortedMap<K, V> sortedOverflow() {
        ensureMutable();
        // A non-empty overflow is already a TreeMap, because entries reach overflow only through
        // this method, so the swap happens only while overflow is empty.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap<>();
            descendingOverflow = ((TreeMap) overflow).descendingMap();
        }

        return (SortedMap<K, V>) overflow;
    }

    @Override
    public final Set<Entry<K, V>> entrySet() {
        return entrySet == null ? (entrySet = new EntrySet()) : entrySet;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HybridSortedMap)) {
            return super.equals(o);
        }

        HybridSortedMap other = (HybridSortedMap) o;
        int size = size();

        // With equal sizes and equal array sizes, the array parts are compared position by
        // position, and the overflow maps are compared only when some entries live there. If the
        // array sizes differ, the whole entry sets are compared.
        if (size == other.size()) {
            int metaSize = entries.size();
            if (metaSize == other.entries.size()) {
                for (int i = 0; i < metaSize; i++) {
                    if (!entryAt(i).equals(other.entryAt(i))) {
                        return false;
                    }
                }
                if (metaSize != size) {
                    return overflow.equals(other.overflow);
                }
                return true;
            }
            return entrySet().equals(other.entrySet());
        }
        return false;
    }

    public void makeImmutable() {
        if (!immutable) {
            // Empty parts become the shared empty map and non-empty ones are wrapped in
            // unmodifiable views. The flag makes later calls no-ops.
            overflow = overflow.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(overflow);
            descendingOverflow = descendingOverflow.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(descendingOverflow);
            this.immutable = true;
        }
    }

    @Override
    public final V get(Object key) {
        K cmpKey = (K) key;
        int index = search(cmpKey);
        // The overflow map is consulted only when the binary search misses the array.
        return index >= 0 ? entries.get(index).value : overflow.get(key);
    }

    @Override
    public final V put(K key, V value) {
        ensureMutable();

        int index = search(key);
        if (index >= 0) {
            return entries.get(index).setValue(value);
        } else {
            ensureMutable();
            if (entries.isEmpty() && !(entries instanceof ArrayList)) {
                entries = new ArrayList<>(16);
            }
            // This turns the negative search result back into the insertion point, so -4 becomes
            // 3.
            index = -(index + 1);
            // An insertion point of 16 or more means the key is larger than all 16 array keys, so
            // it belongs in overflow. The TreeMap put returns the previous value when the key is
            // already stored there.
            if (index >= 16) {
                return sortedOverflow().put(key, value);
            } else {
                // When the array is full, its largest entry at position 15 moves to overflow
                // before the insert. This keeps the array at 16 entries and keeps it below every
                // overflow key. For example, with array keys 1 to 16, putting 0 sends 16 to
                // overflow.
                if (entries.size() == 16) {
                    ArrayEntry entry = entries.remove(15);
                    sortedOverflow().put(entry.getKey(), entry.getValue());
                }
                entries.add(index, new ArrayEntry(key, value));
            }
            return null;
        }
    }

    @Override
    public final int hashCode() {
        // overflow.hashCode is the sum of its entry hashes, so the total equals the sum over all
        // entries, as Map requires.
        int hashCode = 0;
        for (int i = 0, size = entries.size(); i < size; i++) {
            hashCode += entryAt(i).hashCode();
        }

        if (overflow.size() > 0) {
            hashCode += overflow.hashCode();
        }
        return hashCode;
    }

    public final V removeAt(int index) {
        ensureMutable();
        // The first overflow entry has the smallest overflow key. Appending it to the array end
        // keeps the array sorted and refills it to 16.
        Entry<K, V> entry = entries.remove(index);
        V value = entry.getValue();
        if (!overflow.isEmpty()) {
            // The TreeMap iterator yields keys in ascending order. i.remove deletes the moved
            // entry from overflow only after it has been copied into the array.
            Iterator<Entry<K, V>> i = sortedOverflow().entrySet().iterator();
            entry = i.next();
            entries.add(new ArrayEntry(entry.getKey(), entry.getValue()));
            i.remove();
        }

        return value;
    }

    @Override
    public final V remove(Object key) {
        ensureMutable();

        K cmpKey = (K) key;

        int index = search(cmpKey);
        // An array hit goes through removeAt so the array is refilled. Otherwise the key can only
        // be in overflow.
        return index >= 0 ? removeAt(index) : overflow.isEmpty() ? null : overflow.remove(key);
    }

    @Override
    public final int size() {
        return entries.size() + overflow.size();
    }
}
