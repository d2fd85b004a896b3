package com

import kotlinx.coroutines.flow.FlowCollector

// Wraps every emitted string into a stream message and passes it on to the upstream collector.
class MappingCollector<T>(
    @JvmField val upstream: FlowCollector<Any?>,
) : FlowCollector<T> {

    /**
     * The unchecked cast to String throws ClassCastException if a non-string value is emitted.
     */
    override suspend fun emit(value: T) {
        upstream.emit(StreamMessage.ValueReceived(value as String))
    }
}
