/*
 * Emits each integer of a range in ascending order; an empty range completes without emitting.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IterableFlow(val iterable: kotlin.ranges.IntRange) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        iterable.forEach { collector.emit(it) }
    }
}
