/*
 * Collects upstream again for as long as catchImpl returns a Throwable, passing predicate the
 * error and the number of retries so far. When predicate returns false, that error is rethrown.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryWhenFlow(
    val upstream: MappedOutputFlow<Any?>,
    val predicate: suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {

        var attempts = 0L
        var error = upstream.catchImpl(collector)
        while (error != null) {
            if (!collector.predicate(error, attempts)) throw error
            attempts++
            error = upstream.catchImpl(collector)
        }
    }
}
