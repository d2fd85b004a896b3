/*
 * Base for flows that transform a source flow and run through ChannelFlow's buffering. Subclasses
 * supply collectImpl. collect tries to run it directly in the collector's coroutine and otherwise
 * falls back to the channel path of super.collect, where collectTo feeds a ChannelEmitter.
 */
package com

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

abstract class ProducerFlow<S, T>(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    @JvmField val source: Flow<S>,
    context: CoroutineContext,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Without a channel, collect in place or switch context without dispatching when possible
        if (capacity == -3) {
            val collectContext = coroutineContext
            // When the flow's context holds a CopyableThreadContextElement, the contexts are
            // merged by CoroutineContextUtils.mergeContexts; otherwise the flow's context is
            // simply added to the collector's.
            val newContext = if (!context.fold(false) { result: Boolean, element: CoroutineContext.Element ->
                    result || element is CopyableThreadContextElement<*>
                }) {
                collectContext.plus(context)
            } else {
                CoroutineContextUtils.mergeContexts(collectContext, context, false)
            }
            if (newContext == collectContext) {
                collectImpl(collector)
                return
            }
            // The same interceptor means no thread switch is needed, so collectImpl runs under
            // newContext without dispatching; collectors that are already a ChannelEmitter or a
            // NoOpCollector are passed on unwrapped.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val emitContext = coroutineContext
                val target = if (collector !is ChannelEmitter<*> && collector !is NoOpCollector) {
                    UndispatchedContextCollector(collector, emitContext)
                } else {
                    collector
                }
                withContextUndispatched(newContext, target, newContext.fold(0, ThreadContexts.countAll)) { value: FlowCollector<T> ->
                    collectImpl(value)
                }
                return
            }
        }
        // Reached when capacity is not -3 or when the interceptor differs.
        super.collect(collector)
    }

    final override suspend fun collectTo(scope: ProducerScope<T>) {
        collectImpl(ChannelEmitter(scope))
    }

    final override fun toString(): String = "$source -> ${super.toString()}"

    abstract suspend fun collectImpl(collector: FlowCollector<T>)
}
