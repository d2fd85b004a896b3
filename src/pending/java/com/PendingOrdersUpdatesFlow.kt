/*
 * Each collect runs the wrapped flow through a PendingOrdersMapCollector built around the given
 * collector, producing pending-order responses.
 */
package com

import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse

class PendingOrdersUpdatesFlow(
    private val flow: FlowWrapper
) : Flow<PendingOrdersStreamResponse> {
    override suspend fun collect(collector: FlowCollector<PendingOrdersStreamResponse>) {
        flow
            .collect(PendingOrdersMapCollector(collector))
    }
}
