package com

import kotlinx.coroutines.flow.FlowCollector

class CatchFlowCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val errorHolder: ErrorHolder<Throwable>
) : FlowCollector<T> {

    // Remembers an exception thrown by the downstream collector before rethrowing it.
    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            // The error is stored before rethrowing, so the holder already has it when the
            // exception propagates.
            errorHolder.value = e
            throw e
        }
    }
}
