/*
 * Flow of flows: it collects the filtered flow and turns each value that passes the filter into an
 * inner flow through the mapper, while nothing here collects those inner flows.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlatMapMergeFlow(
    val upstream: FilteringFlow,
    val transform: FlowMapper,
) : Flow<Flow<Any?>> {

    override suspend fun collect(collector: FlowCollector<Flow<Any?>>) {
        upstream.collect(
            FlatMapMergeCollector(collector, transform)
        )
    }
}
