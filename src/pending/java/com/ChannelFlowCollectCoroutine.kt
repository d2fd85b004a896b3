/*
 * Suspends while the wrapped ChannelFlow collects into the producer scope passed to run.
 */
package com

internal class ChannelFlowCollectCoroutine(
    private val collector: ChannelFlow<Any?>,
) {
    suspend fun run(scope: ProducerScope<Any?>) {
        collector.collectTo(scope)
    }
}
