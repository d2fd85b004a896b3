/*
 * Adapts an untyped Flow into a PendingOrdersStreamResponse Flow: each collect wraps the
 * downstream collector in PendingOrdersMapCollector, which maps every item.
 */
package com

import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingOrdersFlow(private val source: Flow<Any>) : Flow<PendingOrdersStreamResponse>{
    override suspend fun collect(collector: FlowCollector<PendingOrdersStreamResponse>) {
        source.collect(PendingOrdersMapCollector(collector))
    }
}
