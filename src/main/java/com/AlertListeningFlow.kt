package com

import kotlinx.coroutines.flow.Flow as FlowSource
import kotlinx.coroutines.flow.Flow as OV0
import kotlinx.coroutines.flow.FlowCollector as PV0

public class AlertListeningFlow(
    private val upstream: FlowSource<*>,
) : OV0<AlertListenState.Listening> {

    override suspend fun collect(
        collector: PV0<AlertListenState.Listening>,
    ) {
        upstream.collect(MappedFlowCollector(collector))
    }

    class MappedFlowCollector<T>(
        private val collector: PV0<AlertListenState.Listening>,
    ) : PV0<T> {

        override suspend fun emit(value: T) {
            // Each upstream value must be an Account or the cast throws; its content is
            // ignored and Listening is emitted.
            val event = value as Account
            collector.emit(AlertListenState.Listening)
        }
    }
}
