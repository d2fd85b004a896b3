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

    /** The candle form (first commit's MappedFlowCollector.2.kt): each candle goes on as the current one of [LastCandles]. */
    class MappedFlowCollector<T>(
        private val upstream: FlowCollector<LastCandles>,
    ) : FlowCollector<Candle> {

        override suspend fun emit(value: Candle) {
            // Each candle is wrapped with a null first field before being passed upstream.
            upstream.emit(LastCandles(null, value))
        }
    }
}
