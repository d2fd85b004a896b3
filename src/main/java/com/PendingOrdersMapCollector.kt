package com

import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.dorledor.data.trading.model.order.PendingOrderResponse
import kotlinx.coroutines.flow.FlowCollector

// Converts each raw stream report into a PendingOrdersStreamResponse and forwards it downstream.
class PendingOrdersMapCollector<T>(private val collector: FlowCollector<PendingOrdersStreamResponse>) :
    FlowCollector<T> {

    /**
     * Every value must be a PositionProto.Report; any other type throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        val proto = value as PositionProto.Report

        // Without a header (the account's list alone), positionModel and state are null, and code,
        // uuid and time read the empty header getHeader() gives (the header field itself is null).
        val mapped = PendingOrdersStreamResponse(
            order = if (proto.hasHeader()) PendingOrderResponse.fromPendingOrder(proto.header.getDetail()) else null,
            orderState = if (proto.hasHeader()) PendingOrdersStreamResponse.PendingOrderState.fromProto(
                PositionProto.PendingOrderState.forNumber(proto.header.state_) ?: PositionProto.PendingOrderState.UNRECOGNIZED
            ) else null,
            resultCode = proto.getHeader().openTime_,
            uuid = proto.getHeader().symbol,
            orders = proto.items.map { PendingOrderResponse.fromPendingOrder(it) },
            publishTime = DateFormats.parseDate(proto.getHeader().account)?.let { DateTime(it) }
        )

        collector.emit(mapped)
    }
}
