/*
 * A set over the keys of a BuilderMap that passes membership, iteration and edits to the map.
 * remove and the bulk edits call checkIsMutable first. Serialization is allowed only once the map
 * is read-only, and a proxy then takes the set's place.
 */
package com

import java.io.NotSerializableException
import java.io.Serializable

internal class ImmutableSet<E> constructor(val map: BuilderMap<E, *>) : BaseMutableSet<E>(), Set<E>, Serializable {

    override val size get() = map.keyCount

    override fun isEmpty() = map.isEmpty()

    override operator fun contains(element: E) = element in map

    override operator fun iterator(): MutableIterator<E> = BuilderMap.KeysIterator(map)

    /**
     * Any non-negative index returned by addKey counts as a successful add.
     */
    override fun add(element: E): Boolean = map.addKey(element) >= 0

    override fun remove(element: E): Boolean {
        map.checkIsMutable()
        val index = map.findKey(element)
        if (index >= 0) {
            map.removeKeyAt(index)
            return true
        }
        return false
    }

    override fun addAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun clear() = map.clear()

    constructor() : this(BuilderMap<E, Any>())

    /**
     * Java serialization calls writeReplace, so the stream holds a SerializedCollectionProxy
     * rather than this set.
     */
    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        if (!map.isReadOnly) {
            throw NotSerializableException("The set cannot be serialized while it is being built.")
        }
        return SerializedCollectionProxy(1, this)
    }

    companion object {
        /**
         * Built on BuilderMap.EMPTY, so every use of EMPTY shares that one map instance.
         */
        val EMPTY: ImmutableSet<Any?> = ImmutableSet(BuilderMap.EMPTY)
    }
}
