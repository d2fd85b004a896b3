/*
 * Emits the initial pair, then collects the source through a RunningFoldCollector. That collector
 * shares an accumulator seeded with the pair, and every collect call gets a fresh accumulator.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RunningFoldFlow(
    @JvmField val initial: Pair<Any, Any>,
    @JvmField val source: TransformStateFlow,
    @JvmField val operation: FoldOperations.Step,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val accumulator = ErrorHolder<Any?>()
        accumulator.value = initial
        collector.emit(initial)
        source.collect(RunningFoldCollector(accumulator, operation, collector))
    }
}
