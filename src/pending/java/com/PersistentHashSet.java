/*
 * Persistent set that remembers insertion order. The backing map gives each element a Links entry
 * holding its previous and next elements, with CommonUtils.EMPTY_INSTANCE standing for none. The
 * first and last fields mark the two ends. Every add or remove returns a new set and rewrites only
 * the Links of the neighbours it touches. Iteration starts at first and follows the next links
 * through the map.
 */
package com;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class PersistentHashSet<E> extends AbstractReadOnlySet<E> implements ObservableCollection<E> {

    @NotNull
    public static final PersistentHashSet EMPTY;

    @NotNull
    public final PersistentHashMap<E, Links> map;
    public final Object first;
    public final Object last;

    static {
        // The empty set uses the "none" sentinel for both of its ends.
        Object empty = CommonUtils.EMPTY_INSTANCE;
        EMPTY = new PersistentHashSet<>(empty, empty, PersistentHashMap.EMPTY);
    }

    public PersistentHashSet(Object first, Object last, @NotNull PersistentHashMap<E, Links> persistentHashMap) {
        super(0);
        this.first = first;
        this.last = last;
        this.map = persistentHashMap;
    }

    @Override
    @NotNull
    public final PersistentHashSet remove(EntryScope.Entry entry) {
        PersistentHashMap persistentHashMap = this.map;
        Links links = (Links) persistentHashMap.get(entry);
        // An element that is not in the map leaves the set unchanged.
        if (links == null) {
            return this;
        }
        Object prev = links.prev;
        Object next = links.next;
        TrieNode root = persistentHashMap.root;
        int i = 0;
        if (entry != null) {
            i = entry.hashCode();
        }
        TrieNode remove = root.remove(i, 0, entry);
        // An identical root is kept as it is; a null root means the last entry was removed, so the
        // shared EMPTY map is used.
        if (root != remove) {
            if (remove == null) {
                persistentHashMap = PersistentHashMap.EMPTY;
            } else {
                persistentHashMap = new PersistentHashMap<>(remove, persistentHashMap.size - 1);
            }
        }
        Object empty = CommonUtils.EMPTY_INSTANCE;
        // The neighbours are relinked around the removed element. Example: with A, B, C, removing
        // B gives A the links (none, C) and gives C the links (A, none).
        if (prev != empty) {
            Links prevLinks = (Links) persistentHashMap.get(prev);
            persistentHashMap = persistentHashMap.put(prev, new Links(prevLinks.prev, next));
        }
        if (next != empty) {
            Links nextLinks = (Links) persistentHashMap.get(next);
            persistentHashMap = persistentHashMap.put(next, new Links(prev, nextLinks.next));
        }
        // Removing the head makes its next element the new first, and removing the tail makes its
        // prev element the new last. Removing the only element leaves both ends as the sentinel,
        // matching EMPTY.
        Object newFirst = prev != empty ? this.first : next;
        Object newLast = next != empty ? this.last : prev;
        return new PersistentHashSet<>(newFirst, newLast, persistentHashMap);
    }

    @Override
    @NotNull
    public final PersistentHashSet addElement(Object obj) {
        PersistentHashMap<E, Links> persistentHashMap = this.map;
        // Duplicates are ignored, so an element keeps its original position.
        if (persistentHashMap.containsKey(obj)) {
            return this;
        }
        if (isEmpty()) {
            // A lone element is both first and last.
            return new PersistentHashSet<>(obj, obj, persistentHashMap.put(obj, new Links()));
        }
        Object last = this.last;
        Links links = (Links) persistentHashMap.get(last);
        // The old last element's next now points to obj, and obj is stored with prev set to the
        // old last and next set to none. Example: adding C to A, B gives B the links (A, C) and C
        // the links (B, none), and C becomes last.
        return new PersistentHashSet<>(this.first, obj, persistentHashMap.put(last, new Links(links.prev, obj)).put(obj, new Links(last, CommonUtils.EMPTY_INSTANCE)));
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.map.getSize();
    }

    @Override
    @NotNull
    public final Iterator<E> iterator() {
        return new PersistentSetIterator<>(this.first, this.map);
    }
}
