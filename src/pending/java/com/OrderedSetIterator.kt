package com

class OrderedSetIterator<E>(
    private val backing: MutableOrderedSetWrapper<E>,
) : MutableIterator<E> {

    private val it: Iterator<E>
    /**
     * Slot of the last yielded element, or -1 before the first next() and after a remove().
     */
    var index: Int = -1

    override fun hasNext(): Boolean = it.hasNext()

    override fun next(): E = it.next()

    override fun remove() {
        val current = index
        // A repeated remove(), or one before next(), does nothing.
        if (current != -1) {
            backing.backing.h(current)
            index = -1
        }
    }

    init {
        // A lazy walk that writes each yielded slot back into index.
        it = iterator<E> {
            this.OrderedSetIteratorCoroutine(backing, this@OrderedSetIterator)
        }
    }
}
