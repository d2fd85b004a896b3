/*
 * Wraps a FlowCollector so that each PendingOrdersStreamResponse passing through first updates the
 * shared order cache and hidden ids held by TradingStreamHandler. Then it is sent downstream,
 * rebuilt with the cache's current orders. A response without an order is a full snapshot that
 * replaces the cache. A response with an order changes that one entry, according to its state.
 */
package com

import com.dorledor.data.trading.model.order.PendingOrderResponse as PendingOrder
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse.PendingOrderState
import kotlinx.coroutines.flow.FlowCollector
import com.PositionActionCodes as RefuseCodes

class PendingOrdersCacheCollector<T>(
    private val downstream: FlowCollector<T>,
    private val streamState: TradingStreamHandler
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a PendingOrdersStreamResponse; any other type fails this cast.
        val response = value as PendingOrdersStreamResponse
        val hiddenIds = streamState.hiddenOrderIds
        val cache = streamState.ordersById
        var state = response.state
        val order = response.order

        if (order == null) {
            cache.clear()
            val items = response.orders.filterNot { it.id in hiddenIds }.associateBy { it.id }
            cache.putAll(items)
            // Hidden ids that the snapshot no longer lists are forgotten. For example, hidden {5,
            // 9} with a snapshot of orders 5 and 6 keeps only 5 hidden, and order 5 stays out of
            // the cache.
            hiddenIds.removeIf { it !in response.orders.map(PendingOrder::id) }
        } else {
            val id = order.id
            if (id in hiddenIds) {
                // A hidden order leaves the cache even when the response code is not accepted.
                cache.remove(id)
            }

            val cancelCodes = RefuseCodes.codes
            // Changes the cache only for accepted codes (isAccepted, as the positions cache). With any
            // other code the cache stays as it is.
            if (RefuseCodes.isAccepted(response.code)) {
                when (state) {
                    PendingOrderState.PENDING_ORDER_STATE_CANCELED,
                    PendingOrderState.PENDING_ORDER_STATE_PARTIAL,
                    PendingOrderState.PENDING_ORDER_STATE_FILLED,
                    PendingOrderState.PENDING_ORDER_STATE_REJECTED,
                    PendingOrderState.PENDING_ORDER_STATE_EXPIRED -> {
                        cache.remove(id)
                    }

                    // A started order leaves the cache as it is.
                    PendingOrderState.PENDING_ORDER_STATE_STARTED -> {
                    }

                    else -> {
                        // An update equal to the cached order goes downstream with state UNKNOWN
                        // instead of its own state.
                        if (cache[id] == order) {
                            state = PendingOrderState.PENDING_ORDER_STATE_UNKNOWN
                        }
                        if (id !in hiddenIds) {
                            cache[id] = order
                        }
                    }
                }
            }
        }

        // The order list is an ArrayList copy of the cache values, so later cache changes do not
        // show in the emitted response.
        val mapped = PendingOrdersStreamResponse(
            response.order,
            state,
            response.code,
            response.message,
            ArrayList(cache.values),
            response.metadata
        )

        downstream.emit(mapped as T)
    }
}
