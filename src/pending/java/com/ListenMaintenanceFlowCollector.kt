/*
 * Presents a Boolean flow as a cold flow of MaintenanceFlag.Enabled, emitting one for each
 * upstream value, whether true or false.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every value of the source flow to [MaintenanceFlag.Enabled].
 * */
internal class ListenMaintenanceFlowCollector(private val flow: Flow<Boolean>) :
    Flow<MaintenanceFlag.Enabled> {
    /**
     * Each collect starts a fresh collection of the upstream flow through the adapter.
     */
    override suspend fun collect(collector: FlowCollector<MaintenanceFlag.Enabled>) {
        flow.collect(MaintenanceFlagEmitter(collector))
    }

    private class MaintenanceFlagEmitter(
        private val collector: FlowCollector<MaintenanceFlag.Enabled>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The Boolean is ignored, so false also yields Enabled.
            collector.emit(MaintenanceFlag.Enabled)
        }
    }
}
