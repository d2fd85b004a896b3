/*
 * Orders EntryGroup.Item objects by their entry's nullable sort key, in the reverse of
 * NullableLongComparator's order.
 */
package com;

import java.util.Comparator;

public final class DescendingByKeyComparator<T> implements Comparator {
  @Override
  public final int compare(final Object interfaceA, final Object interfaceB){
    // b's key is passed before a's, which flips the order; a non-Item argument throws
    // ClassCastException.
    return NullableLongComparator.compare(((EntryGroup.Item)interfaceB).entry.sortKey.getValue(), ((EntryGroup.Item)interfaceA).entry.sortKey.getValue());
  }
}
