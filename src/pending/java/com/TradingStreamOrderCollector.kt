/*
 * Runs a PendingOrderUpdateTask for this orderId on the owner's stream dispatcher.
 */
package com

class TradingStreamOrderCollector(
    private val owner: TradingStreamHandler,
    private val orderId: Long,
) {

    suspend fun collect() {
        val streamContext = owner.streamContext
        // The task gets a null second argument, and the dispatcher is read when collect runs, not
        // when the collector is built.
        Coroutines.runOn(streamContext.dispatcher, PendingOrderUpdateTask(orderId, null))
    }
}
