/*
 * Turns position data from three sources into one serializable PositionResponse: a typed REST
 * entity, a streamed details message and a streamed update message. The three companion factories
 * work on their own and share no state. Each factory copies the id and symbol and maps the
 * source's direction onto TradeDirection. The two stream factories also parse text fields into
 * BigDecimal, using BigDecimal.ZERO when a field does not parse, and parse the creation time
 * through DateFormats.parseDate, using Date(0) when it fails.
 */
package com.dorledor.data.trading.model.position

import com.BigDecimalSerializer
import com.DateFormats
import com.DateValue
import com.PositionProto
import com.PositionResultResponse
import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * When input has no type key, it decodes as TradeDirection.UNRECOGNIZED; every decimal field is
 * encoded and decoded through BigDecimalSerializer.
 */
@Serializable
data class PositionResponse(
    val id: Long,
    val symbol: InstrumentSymbol,
    val type: TradeDirection = TradeDirection.UNRECOGNIZED,
    @Serializable(with = BigDecimalSerializer::class)
    val volume: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val swap: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val profit: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val stopLoss: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val takeProfit: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val price: BigDecimal,
    val timeCreate: DateValue,
) {
    companion object {
        /**
         * Copies already-typed values one to one, with no parsing and no fallbacks; only priceSL,
         * priceTP and priceOpen are renamed to stopLoss, takeProfit and price.
         */
        fun fromEntity(
            source: PositionResultResponse.Entity,
        ): PositionResponse = PositionResponse(
            id = source.id,
            symbol = source.symbol,
            type = source.type,
            volume = source.volume,
            swap = source.swap,
            profit = source.profit,
            stopLoss = source.priceSL,
            takeProfit = source.priceTP,
            price = source.priceOpen,
            timeCreate = source.timeCreate,
        )

        fun fromStreamItem(item: PositionProto.PositionDetails): PositionResponse {
            // A generated protobuf forNumber returns null for a number with no matching constant,
            // so an unknown order type ends up as UNRECOGNIZED instead of throwing.
            val orderType = PositionProto.OrderType.forNumber(item.orderType) ?: PositionProto.OrderType.UNRECOGNIZED
            // Even order types are buys, odd ones sells; the last one is UNRECOGNIZED
            val tradeDirection = when (orderType.ordinal) {
                0, 2, 4, 6, 8 -> TradeDirection.BUY
                1, 3, 5, 7 -> TradeDirection.SELL
                // For example, ordinal 3 gives SELL; the else branch throws only if OrderType has
                // more constants than the ten ordinals listed here.
                9 -> TradeDirection.UNRECOGNIZED
                else -> throw NoWhenBranchMatchedException()
            }

            // Each text field falls back on its own: "1.25" gives 1.25, while "abc" gives zero,
            // and only that one field is affected.
            return PositionResponse(
                id = item.positionId,
                symbol = InstrumentSymbol(item.symbol),
                type = tradeDirection,
                volume = item.account.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                swap = item.brokerTime.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                profit = item.group.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                stopLoss = item.currency.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                takeProfit = item.comment.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                price = item.ticket.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                timeCreate = DateValue(DateFormats.parseDate(item.status) ?: Date(0)),
            )
        }

        fun fromStreamUpdate(update: PositionProto.Position4): PositionResponse {
            // Side 0 gives buy and side 1 gives sell; any other number gives null, which becomes
            // TradeDirection.UNRECOGNIZED below.
            val tradeDirection = when (update.side) {
                0 -> PositionProto.PositionType.POSITION_BUY
                1 -> PositionProto.PositionType.POSITION_SELL
                else -> null
            }
            // For example, side 2 gives null, so type is UNRECOGNIZED, while the numeric and date
            // fields still parse with their own fallbacks.
            return PositionResponse(
                id = update.ticket,
                symbol = InstrumentSymbol(update.symbol),
                type = tradeDirection?.let { type ->
                    when (type) {
                        PositionProto.PositionType.POSITION_BUY -> TradeDirection.BUY
                        PositionProto.PositionType.POSITION_SELL -> TradeDirection.SELL
                        PositionProto.PositionType.UNRECOGNIZED -> TradeDirection.UNRECOGNIZED
                    }
                } ?: TradeDirection.UNRECOGNIZED,
                volume = update.account.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                swap = update.currency.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                profit = update.state.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                stopLoss = update.price.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                takeProfit = update.stopLoss.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                price = update.takeProfit.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                timeCreate = DateValue(DateFormats.parseDate(update.comment) ?: Date(0)),
            )
        }

    }
}
