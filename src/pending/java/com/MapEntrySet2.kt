/*
 * Exposes a map backing's entries as a mutable set view, so changes through the view change the
 * map. Size, emptiness, membership, removal, clearing and iteration all go straight to the
 * backing. Adding entries, singly or in bulk, throws UnsupportedOperationException.
 */
package com

public class MapEntrySet2<K, V>(public val backing: MapBacking<K, V>) : AbstractEntrySet<MutableMap.MutableEntry<K, V>>(0) {
    override public fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override public fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override public fun clear() {
        backing.clear()
    }

    override public fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = backing.containsEntryAll(elements)

    override val size: Int get() = backing.size

    override public fun isEmpty(): Boolean = backing.isEmpty()

    override public operator fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = MapBacking.EntryIterator(backing)

    override public fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = backing.containsEntry(element)

    override public fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = backing.removeEntry(element)

    /**
     * Bulk removal and retention first call checkIsMutable on the backing, then defer to the
     * superclass implementation.
     */
    override public fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override public fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
