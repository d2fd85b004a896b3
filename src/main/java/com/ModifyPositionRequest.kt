/*
 * Serializable request that changes one position's stop-loss and take-profit prices, encoding both
 * BigDecimal values with BigDecimalSerializer under a fixed serial name.
 */
package com

import java.math.BigDecimal

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.dorledor.data.trading.model.position.ModifyPositionRequest")
data class ModifyPositionRequest(
    val position: Long,
    val uuid: String,
    val login: Long,
    val serverType: String,
    @kotlinx.serialization.Serializable(with = BigDecimalSerializer::class) val priceSL: BigDecimal,
    @kotlinx.serialization.Serializable(with = BigDecimalSerializer::class) val priceTP: BigDecimal,
)
