/*
 * Holds one active price alert as a serializable record; all seven fields have defaults, so a
 * payload that omits a field still decodes, and value is encoded with BigDecimalSerializer.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol

import java.math.BigDecimal

import kotlinx.serialization.Serializable

@Serializable
data class ActivePriceAlertResponse(
    val id: Long = 0L,
    val symbol: InstrumentSymbol = InstrumentSymbol(""),
    val timeframe: AlertTimeframe = AlertTimeframe.MINUTE_1,
    val type: AlertCondition = AlertCondition.PRICE_CROSSING,
    val triggerType: AlertRepeat = AlertRepeat.ONCE,
    @Serializable(with = BigDecimalSerializer::class)
    val value: BigDecimal = BigDecimal.ZERO,
    val expiration: DateValue = DateValue()
)
