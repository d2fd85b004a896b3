/*
 * Sorted map that keeps up to 16 entries in a sorted array searched by binary search and puts any
 * further keys in an overflow TreeMap. Every overflow key stays greater than every array key: puts
 * past the array's end go straight to overflow, a full array evicts its last entry there, and
 * removals refill the array with the smallest overflow entry. The overflow starts as the shared
 * empty map and becomes a TreeMap on first need. makeImmutable freezes the map, after which each
 * mutating method throws through checkMutable.
 */
package com;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap extends AbstractMap {
    public static final int ZERO = 0;
    public int entryCount;
    public Object[] entries;
    /**
     * Descending view of overflow, replaced together with it whenever overflow is swapped.
     */
    public Map descendingOverflow;
    public Map overflow;
    public boolean isImmutable;
    /**
     * Created on the first entrySet call and reused afterwards.
     */
    public volatile SortedMapEntrySet entrySetCache;

    public SmallSortedMap() {
        this.descendingOverflow = (this.overflow = Collections.EMPTY_MAP);
    }

    public SmallSortedMap(final int n) {
        this.descendingOverflow = (this.overflow = Collections.EMPTY_MAP);
    }

    public void makeImmutable() {
        if(!this.isImmutable) {
            // Empty maps become the shared empty map and non-empty ones are wrapped in
            // unmodifiable views, so direct writes to overflow throw as well.
            this.overflow = (this.overflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(this.overflow));
            this.descendingOverflow = (this.descendingOverflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(this.descendingOverflow));
            this.isImmutable = true;
        }
    }

    public final Set overflowEntrySet() {
        Set result;
        if(this.overflow.isEmpty()) {
            result = Collections.EMPTY_SET;
        }
        else {
            result = this.overflow.entrySet();
        }
        return result;
    }

    public final Object putInternal(Comparable key, Object value) {
        this.checkMutable();
        int index = this.binarySearch(key);
        if(index >= 0) {
            // The key is already in the array: the value is replaced in place and the old value
            // returned.
            return ((SortedMapEntry)this.entries[index]).setValue(value);
        }
        this.checkMutable();
        if(this.entries == null) {
            // Allocated on the first insert and again after clear, which drops the array.
            this.entries = new Object[0x10];
        }
        int insertAt = -(index + 1);
        // The key sorts after all 16 array slots, so it belongs in overflow.
        if(insertAt >= 0x10) {
            return this.ensureOverflowMap().put(key, value);
        }
        if(this.entryCount == 0x10) {
            // Array full: the largest array entry moves to overflow to free a slot, keeping
            // overflow keys above array keys.
            SortedMapEntry last = (SortedMapEntry)this.entries[0x10 - 1];
            --this.entryCount;
            this.ensureOverflowMap().put(last.key, last.value);
        }
        Object[] array = this.entries;
        // Shifts slots insertAt through 14 right by one within the fixed capacity of 16; e.g.
        // insertAt 2 copies 13 slots. Slot 15 is overwritten, which loses nothing because its
        // entry was moved to overflow or the slot was unused.
        System.arraycopy(array, insertAt, array, insertAt + 1, 0x10 - insertAt - 1);
        this.entries[insertAt] = new SortedMapEntry(this, key, value);
        ++this.entryCount;
        return null;
    }

    @Override  // java.util.AbstractMap
    public final void clear() {
        this.checkMutable();
        if(this.entryCount != 0) {
            this.entries = null;
            this.entryCount = 0;
        }
        if(!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override  // java.util.AbstractMap
    public final boolean containsKey(Object key) {
        return this.binarySearch(((Comparable)key)) >= 0 || this.overflow.containsKey(((Comparable)key));
    }

    @Override  // java.util.AbstractMap
    public final Set entrySet() {
        if(this.entrySetCache == null) {
            this.entrySetCache = new SortedMapEntrySet(this);
        }
        return this.entrySetCache;
    }

    @Override  // java.util.AbstractMap
    public final boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof SmallSortedMap)) {
                return super.equals(other);
            }
            int size = this.size();
            if(size != ((SmallSortedMap)other).size()) {
                return false;
            }
            // With different array counts the layouts differ, so the entry sets are compared
            // instead of slot by slot.
            int count = this.entryCount;
            if(count != ((SmallSortedMap)other).entryCount) {
                return this.entrySet().equals(((SmallSortedMap)other).entrySet());
            }
            for(int i = 0; i < count; ++i) {
                if(!this.getEntry(i).equals(((SmallSortedMap)other).getEntry(i))) {
                    return false;
                }
            }
            // Overflow is compared only when some entries live there, that is, when size exceeds
            // the array count.
            return count == size || this.overflow.equals(((SmallSortedMap)other).overflow);
        }
        return true;
    }

    public final SortedMapEntry getEntry(final int n) {
        if(n >= this.entryCount) {
            // Only occupied slots are valid; indexes at or past entryCount are rejected even
            // though the array is larger.
            throw new ArrayIndexOutOfBoundsException(n);
        }
        return (SortedMapEntry)this.entries[n];
    }

    // Removes the array entry at the index and refills the array from the overflow map if possible.
    public final Object removeArrayEntryAt(int index) {
        this.checkMutable();
        Object[] array = this.entries;
        Object removedValue = ((SortedMapEntry)array[index]).value;
        // Closes the gap by moving the later entries left one slot.
        System.arraycopy(array, index + 1, array, index, this.entryCount - index - 1);
        --this.entryCount;
        if(!this.overflow.isEmpty()) {
            // Refills the freed last slot with the smallest overflow entry, the first in TreeMap
            // order, so array keys stay below overflow keys.
            Iterator iterator = this.ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry)iterator.next();
            this.entries[this.entryCount] = new SortedMapEntry(this, (Comparable)entry.getKey(), entry.getValue());
            ++this.entryCount;
            iterator.remove();
        }
        return removedValue;
    }

    @Override  // java.util.AbstractMap
    public final Object get(Object key) {
        int index = this.binarySearch(((Comparable)key));
        return index >= 0 ? ((SortedMapEntry)this.entries[index]).value : this.overflow.get(((Comparable)key));
    }

    public final int binarySearch(Comparable key) {
        int count = this.entryCount;
        // Checks the last entry first, so a key larger than all array keys costs one comparison.
        int high = count - 1;
        if(high >= 0) {
            int cmp = key.compareTo(((SortedMapEntry)this.entries[high]).key);
            if(cmp > 0) {
                // Same encoding as the final return, -(insertion point + 1), here with insertion
                // at count.
                return -(count + 1);
            }
            if(cmp == 0) {
                return high;
            }
        }
        int low = 0;
        while(low <= high) {
            int mid = (low + high) / 2;
            int cmp = key.compareTo(((SortedMapEntry)this.entries[mid]).key);
            if(cmp < 0) {
                high = mid - 1;
            }
            else {
                if(cmp <= 0) {
                    return mid;
                }
                low = mid + 1;
            }
        }
        // Not found: returns -(insertion point + 1), which is always negative; e.g. keys 1, 3, 5
        // and key 4 end with low = 2, giving -3, and putInternal recovers insertAt 2.
        return -(low + 1);
    }

    public final SortedMap ensureOverflowMap() {
        this.checkMutable();
        // Swaps the shared empty map for a TreeMap on first use; a non-empty overflow is already a
        // TreeMap.
        if(this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap)this.overflow;
    }

    @Override  // java.util.AbstractMap
    public final int hashCode() {
        int i = 0;
        int hash = 0;
        while(true) {
            int count = this.entryCount;
            if(i >= count) {
                break;
            }
            hash += this.entries[i].hashCode();
            ++i;
        }
        return this.overflow.size() <= 0 ? hash : hash + this.overflow.hashCode();
    }

    public final void checkMutable() {
        if(this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override  // java.util.AbstractMap
    public final Object put(Object key, Object value) {
        // Keys must be Comparable; any other key fails here with ClassCastException.
        return this.putInternal(((Comparable)key), value);
    }

    @Override  // java.util.AbstractMap
    public final Object remove(Object key) {
        this.checkMutable();
        int index = this.binarySearch(((Comparable)key));
        Object result;
        if(index >= 0) {
            result = this.removeArrayEntryAt(index);
        }
        else if(this.overflow.isEmpty()) {
            result = null;
        }
        else {
            result = this.overflow.remove(((Comparable)key));
        }
        return result;
    }

    @Override  // java.util.AbstractMap
    public final int size() {
        return this.entryCount + this.overflow.size();
    }
}
