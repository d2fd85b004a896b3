package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/** Produces the flow's channel in [scope] and emits every element to [collector]. */
@InternalCoroutinesApi
class ChannelFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val channelFlow: ChannelFlow<T>
) {
    suspend fun collectFrom(scope: CoroutineScope) {
        // The producer runs in scope, so cancelling scope stops production.
        val channel = channelFlow.produceImpl(scope)
        // emitAll consumes the channel and cancels it when emitting finishes or fails.
        collector.emitAll(channel)
    }
}
