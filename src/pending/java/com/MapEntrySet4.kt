/*
 * Sends set membership and removal checks for map entries to containsEntry and removeEntry, which
 * take a plain Map.Entry. Subclasses supply containsEntry and may override removeEntry.
 */
package com

abstract class MapEntrySet4<E : Map.Entry<K, V>, K, V> : AbstractCollectionBase<E>() {
    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    @Suppress("UNCHECKED_CAST")
    open fun removeEntry(element: Map.Entry<*, *>): Boolean = super.remove(element as E)

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
