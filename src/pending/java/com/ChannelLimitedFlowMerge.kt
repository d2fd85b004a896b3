/*
 * Merges several flows into one channel-backed flow. It launches one collector coroutine per
 * source inside the producer scope, and every collector sends into the same channel, so values
 * interleave in arrival order. Suppressing the visibility errors lets it extend the library's
 * internal ChannelFlow and use SendingCollector and ProducerCoroutine. create rebuilds the merge
 * with the fused context, capacity and overflow policy, so operators such as buffer or flowOn keep
 * the same sources.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext

class ChannelLimitedFlowMerge<T>(
    val flows: Iterable<Flow<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(
    context = context,
    capacity = capacity,
    onBufferOverflow = onBufferOverflow,
) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> = ChannelLimitedFlowMerge(flows, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        val collector = SendingCollector(scope)
        // collectTo returns as soon as launching finishes, but the producer waits for these
        // children, so the channel closes only after every source completes.
        for (flow in flows) scope.launch {
            flow.collect(collector)
        }
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        // The channel applies the configured onBufferOverflow policy when full.
        val collecting = collectToFun
        val channel =
            Channel<T>(
                capacity,
                onBufferOverflow,
            )
        // The collecting scope's context is combined with this flow's own context.
        val coroutineContext = scope.newCoroutineContext(context)
        // Starting the coroutine runs collectToFun with the coroutine itself as its ProducerScope
        // receiver.
        return ProducerCoroutine<T>(coroutineContext, channel).also { coroutine ->
            coroutine.start(CoroutineStart.DEFAULT, coroutine, collecting)
        }
    }
}
