/*
 * Merges a stream of inner flows into one channel-backed flow, collecting at most `concurrency`
 * inner flows at once. collectTo gives the source a collector that takes a semaphore permit for
 * each inner flow, launches that flow's collection in the producer scope, and sends its values out
 * through a channel emitter. create rebuilds the flow with new channel settings, keeping source
 * and concurrency.
 */
package com

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class MergingFlow<T>(
    val source: FlatMapMergeFlow<T>,
    val concurrency: Int,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun additionalToStringProps(): String {
        return "concurrency=$concurrency"
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // A kotlinx Semaphore rejects a permit count below 1, so concurrency must be at least 1.
        val semaphore = Semaphore(concurrency)
        source.collect(ConcurrencyLimitedCollector(
            job = coroutineContext[Job],
            semaphore = semaphore,
            scope = scope,
            emitter = ChannelEmitter(scope)
        ))
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        return MergingFlow(source, concurrency, context, capacity, onBufferOverflow)
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        return super.produceImpl(scope)
    }

    // Collects each inner flow in its own coroutine, with at most `concurrency` running at once.
    internal class ConcurrencyLimitedCollector<T>(
        private val job: Job?,
        private val semaphore: Semaphore,
        private val scope: ProducerScope<T>,
        private val emitter: ChannelEmitter<T>
    ) : FlowCollector<Flow<T>> {
        override suspend fun emit(value: Flow<T>) {
            // Checked before waiting for a permit, so a cancelled outer collection stops taking
            // new inner flows.
            job?.ensureActive()
            // Suspends the source's collection while all permits are busy. For example, with
            // concurrency 2, a third inner flow waits until one of the first two finishes.
            semaphore.acquire()
            scope.launch {
                try {
                    value.collect(emitter)
                } finally {
                    // In finally so that a failing or cancelled inner flow still frees its permit.
                    semaphore.release()
                }
            }
        }
    }
}
