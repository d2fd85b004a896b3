/*
 * Builds lookups, key and value views, equality and text output from the entry set a subclass
 * supplies. Lookups scan entries linearly, and the key and value views are created lazily and read
 * through to entries on every call.
 */
package com

// Read-only map whose content is defined entirely by [entries].
abstract class ReadOnlyMap<K, V> : Map<K, V> {

    @Volatile
    private var keySetCache: Set<K>? = null
    @Volatile
    private var valuesCache: Collection<V>? = null

    abstract override val entries: Set<Map.Entry<K, V>>

    /**
     * The view holds no copy: size and iteration go back to entries each time, so it reflects
     * whatever entries currently returns.
     */
    private fun createKeySet(): Set<K> = object : AbstractReadOnlySet<K>() {

        override operator fun contains(element: K): Boolean = containsKey(element)

        override val size: Int get() = this@ReadOnlyMap.size

        override operator fun iterator(): Iterator<K> {
            val entryIterator = this@ReadOnlyMap.entries.iterator()
            return object : Iterator<K> {
                override fun hasNext(): Boolean = entryIterator.hasNext()

                override fun next(): K = entryIterator.next().key
            }
        }
    }

    private fun createValues(): Collection<V> = object : AbstractReadOnlyCollection<V>() {
        override fun contains(element: V): Boolean = containsValue(element)

        override val size: Int get() = this@ReadOnlyMap.size

        override operator fun iterator(): Iterator<V> {
            val entryIterator = this@ReadOnlyMap.entries.iterator()
            return object : Iterator<V> {
                override fun hasNext(): Boolean = entryIterator.hasNext()

                override fun next(): V = entryIterator.next().value
            }
        }
    }

    /**
     * findEntry walks entries comparing with ==, so containsKey, get and containsValue are linear
     * scans.
     */
    override fun containsKey(key: K): Boolean {
        return findEntry(key) != null
    }

    override fun containsValue(value: V): Boolean = entries.any { it.value == value }

    /**
     * Created on first access and reused afterwards; the view keeps no state of its own, so one
     * shared instance serves every caller.
     */
    override val keys: Set<K>
        get() {
            if (keySetCache == null) {
                keySetCache = createKeySet()
                return keySetCache!!
            } else {
                return keySetCache as Set<K>
            }
        }

    override val values: Collection<V>
        get() {
            if (valuesCache == null) {
                valuesCache = createValues()
                return valuesCache as Collection<V>
            } else {
                return valuesCache as Collection<V>
            }
        }

    override val size: Int
        get() = entries.size

    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        if (size != other.size) return false
        // A null value only counts as a match when the key is really present here. Example: this =
        // {b=1}, other = {a=null}; sizes are both 1 and get("a") gives null, but containsKey("a")
        // is false, so the maps differ.
        return other.entries.all { entry ->
            val key = entry.key
            val value = entry.value
            val ourValue = get(key as K)
            value == ourValue && (ourValue != null || containsKey(key as K))
        }
    }

    override fun get(key: K): V? {
        return this.findEntry(key)?.value
    }

    override fun hashCode(): Int = entries.hashCode()

    final override fun isEmpty(): Boolean {
        return size == 0
    }

    /**
     * A limit of -1 prints every entry, so the "..." truncation text is never used.
     */
    final override fun toString(): String = entries.joinToString(", ", "{", "}", -1, "...") { "${it.toString()}" }

    fun findEntry(key: K): Map.Entry<K, V>? =
        entries.find { it.key == key }

    companion object
}
