/*
 * Builds a serializable pending-order snapshot from two protobuf message shapes, a Position and an
 * Order, with every BigDecimal field encoded through BigDecimalSerializer. Both factories fill the
 * same fields the same way. Numeric strings are parsed to BigDecimal, falling back to zero, and
 * date strings go through DateFormats.parseDate, falling back to Date(0) when it returns null.
 */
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
 * Only type has a default (UNRECOGNIZED), so input without it still deserializes; every other
 * property must be present.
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
         * Reads volume from account, stop loss from group, take profit from source, price from
         * note, expiration from tag and creation time from remark. For example, a note of "1.2345"
         * gives price 1.2345, while a non-numeric note gives BigDecimal.ZERO, so a zero price
         * looks the same as an unreadable one.
         */
        fun fromPendingOrder(position: PositionProto.Position): PendingOrderResponse {
            // forNumber returns null for an order type number this build does not know, and the
            // fallback turns that into UNRECOGNIZED before OrderType.fromProto sees it.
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
         * Same mapping for an Order update: id comes from id_ and the remaining fields from text2
         * and text4 through text9, in the same order as fromPendingOrder.
         */
        fun fromPendingOrderUpdate(position: PositionProto.Order): PendingOrderResponse {
            return PendingOrderResponse(
                id = position.id_,
                symbol = InstrumentSymbol(position.text2),
                type = OrderType.fromProto(PositionProto.OrderType.forNumber(position.orderType_)
                    ?: PositionProto.OrderType.UNRECOGNIZED),
                volume = position.text4.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                stopLoss = position.text5.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                takeProfit = position.text6.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                price = position.text7.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                expiration = DateTime(DateFormats.parseDate(position.text8) ?: Date(0)),
                timeCreate = DateTime(DateFormats.parseDate(position.text9) ?: Date(0))
            )
        }
    }

}
