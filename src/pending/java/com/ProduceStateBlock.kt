package com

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
