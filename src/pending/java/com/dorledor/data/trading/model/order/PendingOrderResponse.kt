@file:UseSerializers(BigDecimalSerializer::class)

package com.dorledor.data.trading.model.order

import com.BigDecimalSerializer
import com.DateFormats
import com.DateTime
import com.PositionProto
import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * The file-level BigDecimalSerializer is what lets the BigDecimal fields serialize.
 */
@Serializable
data class PendingOrderResponse(
    val id: Long,
    val symbol: InstrumentSymbol,
    val type: OrderType = OrderType.UNRECOGNIZED,
    val volume: BigDecimal,
    val stopLoss: BigDecimal,
    val takeProfit: BigDecimal,
    val price: BigDecimal,
    val expiration: DateTime,
    val timeCreate: DateTime,
) {

    companion object {
        /**
         * Bad input never throws: unparsable numbers become zero, so a zero stopLoss or takeProfit
         * also means "missing", and unparsable dates become the epoch.
         */
        fun fromPendingOrder(position: PositionProto.Position): PendingOrderResponse {
            return PendingOrderResponse(
                id = position.ticket,
                symbol = InstrumentSymbol(position.symbol),
                type = OrderType.fromProto(PositionProto.OrderType.forNumber(position.orderType)
                    ?: PositionProto.OrderType.UNRECOGNIZED),
                volume = position.account.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                stopLoss = position.group.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                takeProfit = position.source.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                price = position.note.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                expiration = DateTime(DateFormats.parseDate(position.tag) ?: Date(0)),
                timeCreate = DateTime(DateFormats.parseDate(position.remark) ?: Date(0))
            )
        }

        /**
         * Update messages put the fields elsewhere (id from time, price from ticket), so this
         * mapping is kept apart from fromPendingOrder.
         */
        fun fromPendingOrderUpdate(position: PositionProto.Position2): PendingOrderResponse {
            return PendingOrderResponse(
                id = position.time,
                symbol = InstrumentSymbol(position.symbol),
                type = OrderType.fromProto(PositionProto.OrderType.forNumber(position.type)
                    ?: PositionProto.OrderType.UNRECOGNIZED),
                volume = position.account.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                stopLoss = position.currency.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                takeProfit = position.exchange.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                price = position.ticket.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                expiration = DateTime(DateFormats.parseDate(position.comment) ?: Date(0)),
                timeCreate = DateTime(DateFormats.parseDate(position.remark) ?: Date(0))
            )
        }
    }

}
