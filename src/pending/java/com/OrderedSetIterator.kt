package com

class OrderedSetIterator<E>(
    private val backing: MutableOrderedSetWrapper<E>,
) : MutableIterator<E> {

    private val it: Iterator<E>
    /**
     * Slot of the last yielded element; a hasNext() walks on and moves it to the next slot.
     */
    var index: Int = -1

    /**
     * Slot of the element that next() returned, or -1 before the first next() and after a remove().
     */
    private var returned: Int = -1

    override fun hasNext(): Boolean = it.hasNext()

    override fun next(): E = it.next().also { returned = index }

    override fun remove() {
        val current = returned
        // A repeated remove(), or one before next(), does nothing.
        if (current != -1) {
            backing.backing.h(current)
            returned = -1
        }
    }

    init {
        // A lazy walk that writes each yielded slot back into index.
        it = iterator<E> {
            this.OrderedSetIteratorCoroutine(backing, this@OrderedSetIterator)
        }
    }
}
