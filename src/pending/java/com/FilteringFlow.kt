/*
 * Flow that collects the EffectChannel through a FilteringCollector, so the given collector
 * receives only the values that the use case's handler can handle.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(
    val upstream: EffectChannel<Any?>,
    val filter: AbstractFlowUseCase,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            FilteringCollector(collector, filter)
        )
    }
}
