/*
 * Holds the outcome of closing a position, with the ids of the deal, position and order, the
 * symbol, volume, stop and target levels, close price, profit, swap, commission, time and reason.
 * The file-level serializer lets every BigDecimal field be encoded without a serializer on each
 * field.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package com

import com.CloseReason.CLOSE_REASON_OTHER
import com.ClosingDealType.CLOSING_DEAL_TYPE_OTHER
import com.DateTime as DealTime
import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Every field has a default, so decoding data that leaves out a field gives zero, an empty string
 * or the OTHER entry instead of failing.
 */
@Serializable
@SerialName("com.dorledor.data.trading.model.closingDeal.ClosingDealResponse")
data class ClosingDealResponse(
	val outDealId : Long = 0,
	val positionId : Long = 0,
	val orderId : Long = 0,
	val symbol : InstrumentSymbol = InstrumentSymbol(""),
	val type : ClosingDealType = CLOSING_DEAL_TYPE_OTHER,
	val closeVolume : BigDecimal = ZERO,
	val stopLoss : BigDecimal = ZERO,
	val takeProfit : BigDecimal = ZERO,
	val closePrice : BigDecimal = ZERO,
	val profit : BigDecimal = ZERO,
	val swap : BigDecimal = ZERO,
	val closeCommission : BigDecimal = ZERO,
	val closeTime : DealTime = DealTime(),
	val closeReason : CloseReason = CLOSE_REASON_OTHER,
	val comment : String = ""
)
