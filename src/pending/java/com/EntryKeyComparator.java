/*
 * Orders KeyedEntries.Entry objects by the natural order of their keys; any other argument type
 * throws ClassCastException.
 */
package com;

import java.util.Comparator;

public final class EntryKeyComparator implements Comparator {
    @Override  // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ((KeyedEntries.Entry)first).getKey().compareTo(((KeyedEntries.Entry)second).getKey());
    }
}
