/*
 * Counts a Grouping's elements per key in first-seen key order, so keys a, b, a give {a=2, b=1}.
 */
package com


class GroupingCounter {
    companion object {
        @JvmStatic
        fun <T, K> countByKey(source: Grouping<T, out K>): Map<K, Int> {
            val c = mutableMapOf<K, Int>()
            for (element in source.sourceIterator()) {
                val key = source.keyOf(element)
                c[key] = c.getOrDefault(key, 0) + 1
            }
            return c
        }
    }
}
