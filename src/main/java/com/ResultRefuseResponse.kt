/*
 * A serializable refusal result holding a uuid, a symbol, a BigDecimal volume and a code read from
 * the JSON key "resultRetcode".
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName on the class is used as its type name in serialized form.
 */
@Serializable
@SerialName("com.dorledor.data.trading.model.result.ResultRefuseResponse")
data class ResultRefuseResponse(
    val uuid: String,
    @SerialName("resultRetcode")
    val resultCode: Long,
    val symbol: InstrumentSymbol,
    @Serializable(with = BigDecimalSerializer::class)
    val volume: BigDecimal
)
