/*
 * Presents the keys of a MutableStateMap as a mutable set. Lookups, iteration and single removals
 * go straight to the backing map, and adding keys is rejected. retainAll works optimistically: it
 * reads the current record's keys and modCount under a lock, builds a trimmed persistent map, then
 * tries to commit it against that modCount. If the commit fails, it reads again and retries.
 */
package com

class PersistentMapKeySet<K, V>(stateMap: MutableStateMap<K, V>) : AbstractMapView<K, V, K>(stateMap) {
    override fun add(element: K): Boolean {
        // A key cannot be added without a value. Binding.unsupported() must never return, because
        // this Boolean function has no return after the call.
        Binding.unsupported()
    }

    override fun addAll(elements: Collection<K>): Boolean {
        Binding.unsupported()
    }

    override fun contains(element: K): Boolean = map.containsKey(element)

    override fun containsAll(elements: Collection<K>): Boolean {
        val iterable = elements
        if (iterable is Collection<*>) {
            val collection: Collection<*> = iterable

            // An empty argument is contained in any set, so the loop is skipped.
            if (collection.isEmpty()) {
                return true
            }
        }
        for (key in iterable) {
            if (!map.containsKey(key)) {
                return false
            }
        }
        return true
    }

    override operator fun iterator(): MutableIterator<K> {
        val stateMap: MutableStateMap<K, V> = map
        // Walks the keys of the record readable right now, and hands the map itself to
        // MapKeyIterator along with that iterator.
        val record = stateMap.readable()
        return MapKeyIterator(
            map = stateMap, iterator = record.keys.entries.iterator()
        )
    }

    override fun remove(element: K): Boolean =
        map.remove(element) != null

    override fun removeAll(elements: Collection<K>): Boolean {
        val iterator = elements.iterator()
        var removed = false
        while (true) {
            while (iterator.hasNext()) {
                val element = iterator.next()
                // map.remove runs for every element before the flag is checked, so all listed keys
                // are removed whatever the result. The flag turns true once any removal returns
                // non-null, for example true for [a, x] when only a is present.
                if (map.remove(element) == null && !removed) {
                    continue
                } else {
                    removed = true
                }
            }
            return removed
        }
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        // Converting to a set keeps each contains check in the loop below cheap, and it drops
        // duplicate elements.
        val set = elements.toSet()

        val stateMap: MutableStateMap<K, V> = map
        var changed = false
        while (true) {
            val oldMap: PersistentMap<K, V>
            val modification: Int
            // Reading keys and modCount together under Binding.sync gives a consistent pair, and
            // the commit below is checked against that pair.
            synchronized(Binding.sync) {
                val current = stateMap.current
                val record =
                    MapStateUtils.readableRecord(current)
                oldMap = record.keys
                modification = record.modCount
            }
            val builder = oldMap.builder()
            val iterator = stateMap.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()

                // Every key not in the argument is dropped from the builder, so retainAll(empty)
                // clears the map.
                if (!set.contains(entry.key)) {
                    builder.remove(entry.key)
                    changed = true
                }
            }
            val newMap = builder.build()
            // When no key had to go, the rebuilt map equals the old one and nothing is written.
            if (newMap == oldMap) {
                break
            }
            val firstRecord = stateMap.current
            val snapshot: MapMutationSnapshot
            val replaced: Boolean
            val lock =
                MapStateUtils.lock

            synchronized(lock) {

                snapshot =
                    MapStateUtils.currentSnapshot()

                // The modCount captured at read time goes with the new map. A false result means
                // the write did not take, and the loop starts over from a fresh read.
                replaced = MutableStateMap.trySetValue(
                    stateMap,
                    MapStateUtils.writableRecord(
                        firstRecord,
                        stateMap,
                        snapshot
                    ),
                    modification,
                    newMap
                )
            }

            // Listeners are notified after every attempt, whether or not the value was replaced.
            MapStateUtils.notifyWrite(
                snapshot,
                stateMap
            )

            if (replaced) {
                return changed
            }
        }
        return changed
    }

}
