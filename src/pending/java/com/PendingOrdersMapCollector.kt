package com

import com.dorledor.data.trading.model.order.PendingOrdersStreamResponse
import com.dorledor.data.trading.model.order.PositionModel
import kotlinx.coroutines.flow.FlowCollector

// Converts each raw stream report into a PendingOrdersStreamResponse and forwards it downstream.
class PendingOrdersMapCollector<T>(private val collector: FlowCollector<PendingOrdersStreamResponse>) :
    FlowCollector<T> {

    /**
     * Every value must be a PositionProto.Report; any other type throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        val proto = value as PositionProto.Report

        // Without a header, positionModel and state are null, though account, symbol and note
        // still read from the header field.
        val mapped = PendingOrdersStreamResponse(
            positionModel = if (proto.hasHeader()) PositionModel.Mapper.fromProto(proto.header.tag) else null,
            state = if (proto.hasHeader()) PendingOrdersStreamResponse.PendingOrderState.fromProto(
                PositionProto.PendingOrderState.forNumber(proto.header.ticket) ?: PositionProto.PendingOrderState.UNRECOGNIZED
            ) else null,
            account = proto.header.account,
            symbol = proto.header.symbol,
            conditions = proto.items.map { PositionModel.Mapper.fromProto(it) },
            orderStateChangeTime = DateFormats.parseDate(proto.header.note)?.let { DateTime(it) }
        )

        collector.emit(mapped)
    }
}
