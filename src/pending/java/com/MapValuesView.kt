/*
 * Reads and removals go straight to the backing ArrayMap, so size, isEmpty and contains reflect
 * its current contents. remove, removeAll and retainAll call checkMutable first, while clear
 * delegates directly to map.clear.
 */
package com

/** Read-and-remove view over the values of an [ArrayMap]; adding is not supported. */
class MapValuesView<E>(val map: ArrayMap<*, E?>) : SizedCollection<E?>(0) {
    override fun contains(element: E?): Boolean {
        return map.containsValue(element)
    }

    override fun iterator(): MutableIterator<E?> {
        return ArrayMap.ValueIterator(map)
    }

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun add(element: E?): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E?>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Removes at most one entry even when several hold the value, and returns false with the map
     * unchanged when none match; == comparison lets null match a null value.
     */
    override fun remove(element: E?): Boolean {
        map.checkMutable()
        var i: Int = -1
        // Scan backwards over occupied slots for the last entry holding this value
        var index = map.length
        while (--index >= 0) {
            // Negative presenceArray entries mark unused slots and are passed over.
            if (map.presenceArray[index] >= 0 && map.valuesArray[index] == element) {
                i = index
                break
            }
        }
        if (i >= 0) {
            map.removeAt(i)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<E?>): Boolean {
        map.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E?>): Boolean {
        map.checkMutable()
        return super.retainAll(elements)
    }

    override fun clear() {
        map.clear()
    }
}
