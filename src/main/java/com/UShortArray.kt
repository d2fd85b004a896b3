/*
 * Wraps a ShortArray as a read-only Collection of UnsignedShort, holding the array itself as its
 * storage. Membership checks compare each element's raw short value against the array, and
 * iteration wraps each short into an UnsignedShort only as it is read.
 */
package com

import java.util.NoSuchElementException

@JvmInline
value class UShortArray(val storage: ShortArray) : Collection<UnsignedShort> {

    override fun contains(element: UnsignedShort): Boolean {
        return storage.contains(element.value)
    }

    override fun containsAll(elements: Collection<UnsignedShort>): Boolean {
        // Callers from Java may pass collections holding other element types
        return (elements as Collection<*>).all { it is UnsignedShort && storage.contains(it.value) }
    }

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    override fun iterator(): Iterator<UnsignedShort> {
        return ElementIterator(storage)
    }

    override fun toString(): String {
        return "UShortArray(storage=" + storage.contentToString() + ")"
    }

    override val size: Int
        get() = storage.size

    /**
     * Walks the array from position 0 and keeps its position between calls, so each instance can
     * be used for one pass only.
     */
    class ElementIterator(private val array: ShortArray) : Iterator<UnsignedShort> {
        private var index = 0

        override fun hasNext(): Boolean {
            return index < array.size
        }

        override fun next(): UnsignedShort {
            if (index >= array.size) {
                throw NoSuchElementException(index.toString())
            }
            // Post-increment reads the current slot and then advances, so for a 3-element array
            // the calls return indices 0, 1 and 2, and a fourth call throws with message "3".
            return UnsignedShort(array[index++])
        }
    }
}
