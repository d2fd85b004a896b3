package com

import com.dorledor.data.trading.model.order.PendingOrder
import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse

class PendingOrdersMapCollector<T>(
    private val downstream: FlowCollector<PendingOrdersStreamResponse>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a PositionProto.Positions; anything else makes this cast throw.
        val proto = value as PositionProto.Positions
        // Update source and order state are null when no summary is present.
        val result = PendingOrdersStreamResponse(
            updateSource = proto
                .takeIf { it.hasSummary() }
                ?.let {
                    PendingOrder
                        .fromProto(it.summary.`comment`)
                },
            orderState = proto
                .takeIf { it.hasSummary() }
                ?.let { orderResponse ->
                    PendingOrdersStreamResponse
                        .PendingOrderState
                        .fromProto(
                            PositionProto.PendingOrderState.forNumber(orderResponse.summary.time)
                                ?: PositionProto.PendingOrderState.UNRECOGNIZED
                        )
                },
            account = proto.summary.account,
            instrumentSymbol = proto.summary.symbol,
            positions = proto.itemsList
                .map {
                    PendingOrder
                        .fromProto(it)
                },
            createdTime = DateFormats
                .parseDate(proto.summary.`ticket`)
                ?.let {
                    DateValue(it)
                }
        )
        downstream.emit(result)
    }
}
