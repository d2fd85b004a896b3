/*
 * Collects each inner flow fully into downstream before the next, so flattening stays sequential.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlattenConcatCollector<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<Flow<T>> {
    override suspend fun emit(value: Flow<T>) = value.collect(downstream)
}
