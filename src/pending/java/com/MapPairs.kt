/*
 * Converts a map into a list of key-value pairs in the map's entry iteration order, with shortcuts
 * for empty and single-entry maps.
 */
package com

open class MapPairs : PairMapBase(0) {
    companion object {
        /**
         * Converts [map] to a list of [Pair]s.
         */
        @JvmStatic
        fun <K, V> toPairList(map: Map<out K, V>): List<Pair<K, V>> {
            return when (map.size) {
                0 -> emptyList()
                else -> {
                    val iterator = map.entries.iterator()
                    // Returns an empty list if the iterator yields nothing even though the size
                    // was nonzero.
                    if (!iterator.hasNext()) return emptyList()
                    val first = iterator.next()
                    // A one-entry map gets a single-element list instead of an ArrayList.
                    if (!iterator.hasNext()) return listOf(first.key to first.value)
                    val result = ArrayList<Pair<K, V>>(map.size)
                    result.add(first.key to first.value)
                    // The do-while can call next() first because hasNext() was confirmed true just
                    // above.
                    do {
                        iterator.next().also {
                            result.add(it.key to it.value)
                        }
                    } while (iterator.hasNext())
                    result
                }
            }
        }
    }
}
