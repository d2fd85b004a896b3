/*
 * Exposes the entries of a MutableStateMap as a mutable set whose reads and removals act on that
 * map. Membership compares the map's value for each key, iteration walks the entries of the map's
 * readable record, and removals go through the map by key. retainAll instead builds a new
 * persistent map and commits it with an update that checks the modCount, retrying until it
 * succeeds. Additions are rejected through Binding.unsupported().
 */
package com

internal class PersistentHashMapEntrySet<K, V>(map: MutableStateMap<K, V>) : AbstractMapView<K, V>(map) {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        Binding.unsupported()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        Binding.unsupported()
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        return map[element.key] == element.value
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return elements.all { contains(it) }
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return StateMapEntriesIterator(map, map.readable.map.entries.iterator())
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        return if (map.remove(element.key) != null) {
            true
        } else {
            false
        }
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var result = false
        // The result is true if at least one key was removed; keys absent from the map leave it
        // unchanged.
        for (element in elements) {
            val removed = map.remove(element.key)
            if (removed != null) {
                result = true
            }
        }
        return result
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        val elementsMap = elements.associate { it.key to it.value }

        val map = map

        var removed = false

        // Retries until the update is applied against an unchanged modification count.
        while (true) {
            // Map and modCount are read together under Binding.sync, so the pair comes from one
            // record state.
            val (previousMap, previousModCount) = synchronized(Binding.sync) {
                val record = MapStateUtils.readable(map.current)
                record.map to record.modCount
            }

            val builder = previousMap.builder()
            for (entry in map.entries) {
                val otherValue = elementsMap[entry.key]
                // An entry survives only if its key is in elements with an equal value; with
                // elements {a=1} and entries a=1, b=2, only b is removed.
                if (otherValue != entry.value || !elementsMap.containsKey(entry.key)) {
                    builder.remove(entry.key)
                    removed = true
                }
            }

            val post = builder.build()

            // Nothing to drop means no write and no notification.
            if (post == previousMap) return removed

            val current2 = map.current

            val snapshot: MapMutationSnapshot
            val success: Boolean
            synchronized(MapStateUtils.lock) {
                snapshot = MapStateUtils.currentSnapshot()
                // The modCount read earlier is passed in, so a write in between makes this fail
                // and the loop rebuilds from fresh state.
                success = MutableStateMap.attemptUpdate(
                    map,
                    MapStateUtils.writableRecord(current2, map, snapshot),
                    previousModCount,
                    post
                )
            }

            // The notification is sent after the lock is released, whether or not the update
            // succeeded.
            MapStateUtils.notifyWrite(snapshot, map)

            if (success) return removed
        }
    }
}
