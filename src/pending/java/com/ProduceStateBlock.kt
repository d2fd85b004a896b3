package com

import androidx.compose.runtime.MutableState as MutableStateHolder
import kotlinx.coroutines.CoroutineScope as CoroutineScope2

suspend fun <T> CoroutineScope2.produceStateBlock(
    producer: suspend ProduceStateScope<T>.() -> Unit,
    state: MutableStateHolder<T>,
) {
    // The producer runs in the caller's coroutine context and writes into the given holder.
    producer(
        ProduceStateScopeImpl(
            state = state,
            coroutineContext = coroutineContext
        )
    )
}
