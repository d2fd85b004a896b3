package com

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector<T>(
    private val upstream: FlowCollector<FlowWrapper>,
) : FlowCollector<Candle> {

    override suspend fun emit(value: Candle) {
        // Each candle is wrapped with a null first field before being passed upstream.
        upstream.emit(FlowWrapper(null, value))
    }
}
