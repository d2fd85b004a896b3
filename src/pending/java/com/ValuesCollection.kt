/*
 * Presents the values of a MutableStateMap as a mutable collection view. Adding is refused, while
 * lookups and iteration read the map's current record and removals write back into the map. The
 * bulk removals read the data and modification count under sync, remove keys through a builder,
 * and commit with attemptUpdate under snapshotLock. They repeat the whole pass when that commit is
 * refused.
 */
package com

class ValuesCollection<K, V>(
    map: MutableStateMap<K, V>,
) : AbstractMapView<K, V, V>(map) {
    override fun add(element: V): Boolean = unsupported()

    override fun addAll(elements: Collection<V>): Boolean = unsupported()

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun containsAll(elements: Collection<V>): Boolean = elements.all { element -> contains(element) }

    override fun iterator(): MutableIterator<V> = MapValueIterator(map, map.currentRecord().data.entries.iterator())

    override fun remove(element: V): Boolean {
        // Only the first entry found with an equal value is removed. For example, {a=1, b=1} minus
        // 1 keeps one of the two entries.
        val entry = map.firstNotNullOfOrNull { entry ->
            entry.takeIf { it.value == element }
        }
        return if (entry != null) {
            map.remove(entry.key)
            true
        } else {
            false
        }
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Converted once so each entry's membership test goes through a set.
        val set = elements.toSet()
        var result = false
        // Rebuilds the map without the matching values; retries while another write got in between.
        do {
            val oldData: MapData<K, V>
            val modification: Int
            synchronized(sync) {
                val current = readable(map.firstStateRecord)
                oldData = current.data
                modification = current.modification
            }
            val builder = oldData.builder()
            for (entry in map.entries) {
                if (set.contains(entry.value)) {
                    builder.remove(entry.key)
                    result = true
                }
            }
            val newData = builder.build()
            // Nothing matched, so the method returns without writing anything.
            if (newData == oldData) {
                return result
            }
            val record = map.firstStateRecord
            val snapshot: StateSnapshot
            val replaced: Boolean
            synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                // Refused when the modification read earlier is stale, which makes the loop
                // rebuild from fresh data.
                replaced = map.attemptUpdate(writableRecord(record, map, snapshot), modification, newData)
            }
            // Notified after the lock is released, whether or not the update was replaced.
            notifyWrite(snapshot, map)
        } while (!replaced)
        return result
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        val set = elements.toSet()
        var result = false
        // Rebuilds the map keeping only the matching values; retries while another write got in between.
        do {
            val oldData: MapData<K, V>
            val modification: Int
            synchronized(sync) {
                val current = readable(map.firstStateRecord)
                oldData = current.data
                modification = current.modification
            }
            val builder = oldData.builder()
            for (entry in map.entries) {
                // Inverse test to removeAll. For example, values {1, 2, 3} with retainAll([2])
                // remove the entries holding 1 and 3.
                if (!set.contains(entry.value)) {
                    builder.remove(entry.key)
                    result = true
                }
            }
            val newData = builder.build()
            // Every value was kept, so the method returns without writing anything.
            if (newData == oldData) {
                return result
            }
            val record = map.firstStateRecord
            val snapshot: StateSnapshot
            val replaced: Boolean
            synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                replaced = map.attemptUpdate(writableRecord(record, map, snapshot), modification, newData)
            }
            notifyWrite(snapshot, map)
        } while (!replaced)
        return result
    }
}
