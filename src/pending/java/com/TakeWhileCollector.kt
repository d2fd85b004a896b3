/*
 * Forwards values downstream while the predicate holds; the first failing value throws
 * CollectAbortException and is not forwarded.
 */
package com

class TakeWhileCollector(
    val predicate: DataStoreFlows.DataStoreActiveCheck,
    val downstream: ValueCollector<Any?>,
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!predicate.invoke(value)) throw CollectAbortException(this)
        downstream.emit(value)
    }
}
