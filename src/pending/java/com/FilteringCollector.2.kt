/*
 * Collector that forwards a value downstream only when the filter's handler reports it can handle
 * it, and drops any other value without emitting anything.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(
    val downstream: FlowCollector<T>,
    val filter: AbstractFlowUseCase,
) : FlowCollector<T> {

    override suspend fun emit(value: T): Unit = when (filter.handler.canHandle(value)) {
        true -> downstream.emit(value)
        else -> Unit
    }
}
