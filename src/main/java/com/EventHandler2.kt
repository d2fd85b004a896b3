package com

/**
 * Receives the events of a screen; a store's dispatch is handed in as one (`store::dispatch`).
 * The screens call it under the names dispatch, accept, send, consume and onChanged as well.
 */
fun interface EventHandler2<in T> {
    fun handle(event: T)

    fun dispatch(event: T) = handle(event)

    fun accept(event: T) = handle(event)

    fun send(event: T) = handle(event)

    fun consume(event: T) = handle(event)

    fun onChanged(event: T) = handle(event)
    operator fun invoke(event: T) = handle(event)

    fun onEvent(event: T) = handle(event)

    fun handleAction(event: T) = handle(event)
}
