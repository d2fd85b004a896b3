/*
 * Collects a Flow into a MutableState by assigning each emitted value to state.value, so after
 * each emission the state holds the latest value.
 */
package com

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CollectStateCoroutine(private val context: CoroutineContext, private val source: Flow<Any?>) {
    suspend fun collectInto(state: MutableState<Any?>) {
        // An empty context collects directly in the calling coroutine; any other context passes
        // collection to Coroutines.callWithContext, wrapped in InnerCollectCoroutine, which
        // receives a TaskScope but does not use it.
        if (context == EmptyCoroutineContext) {
            source.collect(StateEmitter<Any?>(state))
        } else {
            Coroutines.callWithContext(context, InnerCollectCoroutine(source, state))
        }
    }

    private class StateEmitter<T>(private val state: MutableState<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) { state.value = value }
    }

    private class InnerCollectCoroutine(
        private val source: Flow<Any?>,
        private val state: MutableState<Any?>
    ) : suspend (TaskScope) -> Unit {
        override suspend fun invoke(scope: TaskScope) {
            source.collect(InnerStateEmitter<Any?>(state))
        }

        private class InnerStateEmitter<T>(private val state: MutableState<Any?>) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) { state.value = value }
        }
    }
}
