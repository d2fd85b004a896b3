/*
 * Kind 0 orders RankedItem values by rank, highest first; any other kind orders IndexedItem values
 * by index, lowest first.
 */
package com

class OrderingComparator(val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        if (kind == 0) {
            return (o2 as RankedList.RankedItem).rank.compareTo(
                (o1 as RankedList.RankedItem).rank
            )
        }
        return (o1 as IndexedItem).index.compareTo((o2 as IndexedItem).index)
    }
}
