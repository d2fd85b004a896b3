/*
 * Holds the details of a request to open an order as an immutable value that kotlinx.serialization
 * can encode, with every BigDecimal field going through BigDecimalSerializer for the whole file.
 * equals, hashCode and toString are written by hand over the same ten constructor properties a
 * data class would use. Two requests are therefore equal only when every field matches.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * The serial name, not the Kotlin package, names this class in encoded data, so moving the class
 * does not change that name.
 */
@Serializable
@SerialName("com.dorledor.data.trading.model.OpenOrderRequest")
class OpenOrderRequest public constructor(
    val uuid: String,
    val login: Long,
    val serverType: String,
    val symbol: InstrumentSymbol,
    val type: String,
    val volume: BigDecimal,
    val priceSL: BigDecimal,
    val priceTP: BigDecimal,
    val priceOrder: BigDecimal = BigDecimal.ZERO,
    val timeExpiration: DateTime = DateTime(""),
) {
    /**
     * BigDecimal equality counts scale, so a volume of 1.0 and one of 1.00 make two requests
     * unequal.
     */
    override fun equals(
        other: Any?,
    ): Boolean = this === other || (
            other is OpenOrderRequest &&
                    this.uuid == other.uuid &&
                    this.login == other.login &&
                    this.serverType == other.serverType &&
                    this.symbol == other.symbol &&
                    this.type == other.type &&
                    this.volume == other.volume &&
                    this.priceSL == other.priceSL &&
                    this.priceTP == other.priceTP &&
                    this.priceOrder == other.priceOrder &&
                    this.timeExpiration == other.timeExpiration
            )

    /**
     * Uses the same fields as equals, so equal requests always hash alike; a field added to one
     * must be added to the other.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + login.hashCode()
        result = 31 * result + serverType.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + priceSL.hashCode()
        result = 31 * result + priceTP.hashCode()
        result = 31 * result + priceOrder.hashCode()
        result = 31 * result + timeExpiration.hashCode()
        return result
    }

    override fun toString(): String = "OpenOrderRequest(uuid=" + uuid + ", " +
            "login=" + login + ", " +
            "serverType=" + serverType + ", " +
            "symbol=" + symbol + ", " +
            "type=" + type + ", " +
            "volume=" + volume + ", " +
            "priceSL=" + priceSL + ", " +
            "priceTP=" + priceTP + ", " +
            "priceOrder=" + priceOrder + ", " +
            "timeExpiration=" + timeExpiration + ")"
}
