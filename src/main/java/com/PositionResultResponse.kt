/*
 * Describes the serialized result of a position query: refusal entries under "errors" and under
 * "refuses", and a list of open positions, each decoded into an Entity. The file-level serializer
 * lets every BigDecimal field here be read and written.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package com

import com.DateValue as DateTimeValue
import com.ResultRefuseResponse
import com.ResultRefuseResponse as PositionRefuse
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.trading.model.position.TradeDirection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import java.math.BigDecimal

@Serializable
@SerialName("com.dorledor.data.trading.model.result.PositionResultResponse")
data class PositionResultResponse(
    @SerialName("errors")
    val errors: List<ResultRefuseResponse>,
    @SerialName("refuses")
    val refuses: List<PositionRefuse>,
    @SerialName("positions")
    val positions: List<Entity>,
) {

    /**
     * Three Kotlin property names differ from their wire keys: id is read from "position", type
     * from "action" and swap from "storage". Renaming one of these properties leaves the JSON
     * format unchanged, but editing a SerialName changes the keys that are expected.
     */
    @Serializable
    @SerialName("com.dorledor.data.trading.model.result.PositionResultResponse.Entity")
    data class Entity(
        @SerialName("position") val id: Long,
        @SerialName("action") val type: TradeDirection,
        @SerialName("priceOpen") val priceOpen: BigDecimal,
        @SerialName("priceSL") val priceSL: BigDecimal,
        @SerialName("priceTP") val priceTP: BigDecimal,
        @SerialName("profit") val profit: BigDecimal,
        @SerialName("storage") val swap: BigDecimal,
        @SerialName("symbol") val symbol: InstrumentSymbol,
        @SerialName("timeCreate") val timeCreate: DateTimeValue,
        @SerialName("uuid") val uuid: String,
        @SerialName("volume") val volume: BigDecimal,
    )
}
