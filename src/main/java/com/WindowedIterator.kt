/*
 * Emits the source's items as lists for a sequence builder; for example, 85 items yield lists of
 * 40, 40 and 5.
 */
package com

// Iterator<T> → Sequence<List<T>>: consecutive windows of 40 items, the last one may be shorter
suspend fun <T> SequenceScope<List<T>>.WindowedIterator(source: Iterator<T>) {
    val windowSize = 40
    val step = 40
    var skipCount = 0
    var buffer = ArrayList<T>(windowSize)
    while (source.hasNext()) {
        val item = source.next()
        if (skipCount > 0) {
            skipCount--
            continue
        }
        buffer.add(item)
        if (buffer.size == windowSize) {
            yield(buffer)
            // Step equals the window size, so this is always 0 and no item is ever skipped.
            skipCount = step - windowSize
            // A fresh list is needed because the yielded one now belongs to the consumer.
            buffer = ArrayList(windowSize)
        }
    }
    if (buffer.isNotEmpty()) {
        yield(buffer)
    }
}
