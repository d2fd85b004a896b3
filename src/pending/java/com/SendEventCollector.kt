/*
 * Wraps an EventFlow as a Flow of EventResult. Each collect creates a new SendEventEmitter around
 * the downstream collector. For every value, the emitter stops the controller and makes the
 * UsabillaInternal call before forwarding the value. The downstream collector therefore sees each
 * result only after those side effects have run.
 */
package com

import com.usabilla.sdk.ubform.UsabillaInternal
import com.usabilla.sdk.ubform.eventengine.EventResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SendEventCollector(
    val flow: EventFlow,
    val controller: EventSendController,
    val usabillaInternal: UsabillaInternal
) : Flow<EventResult> {

    override suspend fun collect(collector: FlowCollector<EventResult>) {
        val emitter = SendEventEmitter(collector, controller, usabillaInternal)
        flow.collect(emitter)
    }

    class SendEventEmitter(
        val downstream: FlowCollector<EventResult>,
        val controller: EventSendController,
        val usabillaInternal: UsabillaInternal
    ) : FlowCollector<EventResult> {
        override suspend fun emit(value: EventResult) {
            controller.stop()
            UsabillaInternal.c(usabillaInternal, usabillaInternal.d().c)
            downstream.emit(value)
        }
    }
}
