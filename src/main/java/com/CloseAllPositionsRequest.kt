/*
 * Describes a serializable request to close positions: an account login, a server type and a list
 * of positions, each with an id, symbol, volume, type and uuid.
 */
package com

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the serial name of the type, which is used as the type
 * discriminator in polymorphic serialization; the SerialName values on the properties set the
 * field keys.
 */
@Serializable
@SerialName("com.dorledor.data.trading.model.position.CloseAllPositionsRequest")
data class CloseAllPositionsRequest(
    @SerialName("login")
    val login: Long,

    @SerialName("serverType")
    val serverType: String,

    @SerialName("positions")
    val positions: List<Position>
) {
    /**
     * BigDecimal has no built-in kotlinx serializer, so volume uses BigDecimalSerializer.
     */
    @Serializable
    @SerialName("com.dorledor.data.trading.model.position.CloseAllPositionsRequest.Position")
    data class Position(
        @SerialName("id")
        val id: Long,

        @SerialName("symbol")
        val symbol: String,

        @SerialName("volume")
        @Serializable(with = BigDecimalSerializer::class)
        val volume: BigDecimal,

        @SerialName("type")
        val type: String,

        @SerialName("uuid")
        val uuid: String
    )
}
