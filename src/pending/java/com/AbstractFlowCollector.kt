/*
 * Base for flows whose collect wraps the downstream collector in a SafeCollector bound to the
 * caller's coroutine context. It runs collectSafely with that wrapper and releases it afterwards,
 * even when collection throws.
 */
package com

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public abstract class AbstractFlowCollector<T> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    public abstract suspend fun collectSafely(collector: FlowCollector<T>)
}
