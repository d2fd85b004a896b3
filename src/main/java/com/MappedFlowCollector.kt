package com

import kotlinx.coroutines.flow.FlowCollector

/**
 * 把收到的每个值经 [mapper] 转换后发给下游 [collector]。
 */
class MappedFlowCollector<T, R>(
    private val collector: FlowCollector<R>,
    private val mapper: (T) -> R,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Exceptions from mapper or downstream propagate to the upstream collect call.
        collector.emit(mapper(value))
    }
}
