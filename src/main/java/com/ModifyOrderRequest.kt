/*
 * Request payload for changing an existing order's stop-loss, take-profit, order price and
 * expiration, identified by order number, uuid, login and server type.
 */
package com

import com.DateTime as ExpirationTime
import java.math.BigDecimal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName keeps the serialized type name the same even if this class moves or is
 * renamed.
 */
@Serializable
@SerialName("com.dorledor.data.trading.model.order.ModifyOrderRequest")
data class ModifyOrderRequest(
    val order: Long,
    val uuid: String,
    val login: Long,
    val serverType: String,
    @Serializable(with = BigDecimalSerializer::class)
    val priceSL: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val priceTP: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val priceOrder: BigDecimal,
    val timeExpiration: ExpirationTime,
)
