package com

/**
 * Compares items by timestamp in descending order. The null values move to the top.
 */
internal class TimestampComparator: Comparator<TimestampedItem> {
  override fun compare(o1: TimestampedItem, o2: TimestampedItem): Int {
    // A null first timestamp returns -1 unless the second is also null, so two nulls
    // compare equal.
    val firstTimestamp = o1.timestamp ?: return if (o2.timestamp == null) 0 else -1
    val secondTimestamp = o2.timestamp ?: return 1

    // Reversed operands give descending order, e.g. 200 sorts before 100.
    return secondTimestamp.compareTo(firstTimestamp)
  }
}
