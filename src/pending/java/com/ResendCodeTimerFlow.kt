/*
 * Turns an upstream MapFlow into a Flow of ResendCodeTick actions by wrapping each collected
 * value.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResendCodeTimerFlow(private val upstream: MapFlow) : Flow<Action2.ResendCodeTick> {
    override suspend fun collect(collector: FlowCollector<Action2.ResendCodeTick>) {
        // Each collection subscribes upstream afresh with a new Mapper, so this flow keeps no
        // state between collectors.
        return upstream.collect(Mapper(collector))
    }

    class Mapper<T>(private val collector: FlowCollector<Action2.ResendCodeTick>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The unchecked cast throws ClassCastException as soon as upstream emits a value that
            // is not a String.
            val action = Action2.ResendCodeTick(value as String)
            return collector.emit(action)
        }
    }

}
