/*
 * Presents an IntArray as a read-only collection of UInt, reading each Int's bits as unsigned, so
 * -1 appears as 4294967295. Every mutating method, including the iterator's remove, throws
 * UnsupportedOperationException. The array itself stays shared, so writes made through storage
 * show up here. Lookups scan the array linearly.
 */
package com

class ReadOnlyUIntCollection(
    val storage: IntArray
) : MutableCollection<UInt> {

    override val size: Int
        get() = storage.size

    override fun add(element: UInt): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun addAll(elements: Collection<UInt>): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun clear() =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun remove(element: UInt): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun retainAll(elements: Collection<UInt>): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun removeAll(elements: Collection<UInt>): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): MutableIterator<UInt> = UIntArrayIterator(storage)

    /**
     * The cast lets elements of any type be checked: a non-UInt element makes the result false,
     * and an empty argument gives true.
     */
    override fun containsAll(elements: Collection<UInt>): Boolean =
        (elements as Collection<*>).all { it is UInt && storage.indexOf(it.toInt()) >= 0 }

    override fun contains(element: UInt): Boolean {
        // toInt keeps the bits, so 4294967295u is found as -1.
        return storage.indexOf(element.toInt()) >= 0
    }

    override fun equals(other: Any?): Boolean =
        other is ReadOnlyUIntCollection && storage == other.storage

    override fun hashCode(): Int =
        storage.contentHashCode()

    override fun toString(): String =
        "UIntArray(storage=" + storage.contentToString() + ")"


    class UIntArrayIterator(val storage: IntArray) : MutableIterator<UInt> {
        var index = 0
        override fun hasNext(): Boolean = index < storage.size
        /**
         * Each call returns the current slot and then advances; past the end it throws
         * NoSuchElementException carrying the index.
         */
        override fun next(): UInt =
            if (index < storage.size) storage[index++].toUInt()
            else throw NoSuchElementException(index.toString())

        override fun remove() {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
