/*
 * Holds one closing deal as an immutable, serializable record, linking a position, order and
 * symbol to its volumes, prices, profit, swap, commissions, open and close times and close reason.
 * Every property has a default, so decoding succeeds even when a field is absent.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name stays the same if the class is renamed or moved. Amounts use
 * BigDecimalSerializer, and times use DateTime.Serializer; commissions stay plain strings.
 */
@Serializable
@SerialName("com.dorledor.data.trading.model.closingDeal.ClosingDealById")
data class ClosingDealById(
    val outDealId: Long = 0,
    val positionId: Long = 0,
    val orderId: Long = 0,
    val symbol: InstrumentSymbol = InstrumentSymbol(""),

    val type: ClosingDealType = ClosingDealType.CLOSING_DEAL_TYPE_OTHER,

    @Serializable(with = BigDecimalSerializer::class)
    val openVolume: BigDecimal = BigDecimal.ZERO,

    @Serializable(with = BigDecimalSerializer::class)
    val closeVolume: BigDecimal = BigDecimal.ZERO,

    @Serializable(with = BigDecimalSerializer::class)
    val stopLoss: BigDecimal = BigDecimal.ZERO,

    @Serializable(with = BigDecimalSerializer::class)
    val takeProfit: BigDecimal = BigDecimal.ZERO,

    @Serializable(with = BigDecimalSerializer::class)
    val openPrice: BigDecimal = BigDecimal.ZERO,

    @Serializable(with = BigDecimalSerializer::class)
    val closePrice: BigDecimal = BigDecimal.ZERO,

    @Serializable(with = BigDecimalSerializer::class)
    val profit: BigDecimal = BigDecimal.ZERO,

    @Serializable(with = BigDecimalSerializer::class)
    val swap: BigDecimal = BigDecimal.ZERO,

    val openCommission: String = "",
    val closeCommission: String = "",

    @Serializable(with = DateTime.Serializer::class)
    val openTime: DateTime = DateTime(),

    @Serializable(with = DateTime.Serializer::class)
    val closeTime: DateTime = DateTime(),

    val closeReason: CloseReason = CloseReason.CLOSE_REASON_OTHER,

    val comment: String = ""
)
