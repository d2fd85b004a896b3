/*
 * Walks the insertion-order links from the head and records each slot in iterator.index before
 * yielding it. The next link is read before yield, so a removal of the yielded slot during the
 * pause cannot change which slot comes next.
 */
package com

suspend fun <E> SequenceScope<E>.OrderedSetIteratorCoroutine(
    set: MutableOrderedSetWrapper<E>,
    iterator: OrderedSetIterator<E>,
) {
    val orders = set.backing.c
    var i = set.backing.e
    while (i != Int.MAX_VALUE) {
        val next = ((orders[i] shr 31) and 0x7FFFFFFFL).toInt()
        iterator.index = i
        @Suppress("UNCHECKED_CAST")
        yield(set.backing.b[i] as E)
        i = next
    }
}
