/*
 * Emits the stored remaining-seconds count once into the flow collector that invokes it.
 */
package com

import kotlinx.coroutines.flow.FlowCollector

class RefreshOtpTimerTickEmitter(val remainingSeconds: Int) :
    suspend (FlowCollector<Int>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>) {
        collector.emit(remainingSeconds)
    }
}
