package com

/**
 * Receives the events of a screen; a store's dispatch is handed in as one (`store::dispatch`).
 */
fun interface EventHandler2<in T> {
    fun handle(event: T)
}
