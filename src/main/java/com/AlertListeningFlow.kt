package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AlertListeningFlow(
    private val upstream: Flow<*>,
) : Flow<AlertListenState.Listening> {

    override suspend fun collect(
        collector: FlowCollector<AlertListenState.Listening>,
    ) {
        upstream.collect(MappedFlowCollector(collector))
    }

    class MappedFlowCollector<T>(
        private val collector: FlowCollector<AlertListenState.Listening>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Each upstream value must be an Account or the cast throws; its content is
            // ignored and Listening is emitted.
            val event = value as Account
            collector.emit(AlertListenState.Listening)
        }
    }
}
