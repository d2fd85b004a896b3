/*
 * Collector that maps each upstream value through the FlowMapper to an inner flow and emits that
 * flow downstream without collecting it.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlatMapMergeCollector<T>(
    val downstream: FlowCollector<Flow<Any?>>,
    val transform: FlowMapper,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(
            transform(value)
        )
    }
}
