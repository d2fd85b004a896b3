/*
 * Forwards each emitted list downstream after mapping it through the repository cache, keeping
 * only the mapped flow's first value.
 */
package com

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class CampaignsMapFlow<out T>(
    private val downstream: FlowCollector<Any?>,
    private val upstream: TradingViewRepo,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        downstream.emit(upstream.cache.mapToFlow(value).first())
    }
}
