/*
 * Runs producer with a ProduceStateScopeImpl that wraps the given state and this scope's coroutine
 * context, suspending until producer returns.
 */
package com

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.produceStateBlock(
    producer: suspend ProduceStateScope<T>.() -> Unit,
    state: MutableState<T>,
) {
    producer(
        ProduceStateScopeImpl(
            state = state,
            coroutineContext = coroutineContext
        )
    )
}
