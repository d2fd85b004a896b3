/*
 * Passes each emitted value through the suspending transform and emits the result downstream.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class MapFlowCollector2<T>(
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val transform: suspend (T) -> T,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(transform(value))
    }
}
