/*
 * Orders IndexedItems.Item objects in ascending order of their int index, using Integer.compare so
 * large values cannot overflow.
 */
package com;

import java.util.Comparator;

public final class IndexComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((IndexedItems.Item) obj).index, ((IndexedItems.Item) obj2).index);
    }
}
