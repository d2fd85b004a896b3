/*
 * Holds one promo code as a serializable value with a default for every field, so missing fields
 * decode to empty text, a zero bonus, the invalid type or status, or a default-constructed
 * DateTime.
 */
package com

import java.math.BigDecimal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serial name of the type, so the encoded name does not change if the class
 * is moved or renamed.
 */
@Serializable
@SerialName("com.dorledor.data.promoCodes.model.PromoCode")
data class PromoCode(
    val promocode: String = "",
    @Serializable(with = BigDecimalSerializer::class)
    val bonusValue: BigDecimal = BigDecimal.ZERO,
    @Serializable(with = BonusTypeSerializer::class)
    val bonusType: BonusType = BonusType.INVALID_BONUS_TYPE,
    val promocodeExpirationDate: DateTime = DateTime(),
    @Serializable(with = PromoCodeStatusSerializer::class)
    val status: PromoCodeStatus = PromoCodeStatus.INVALID_STATUS,
    val description: String = "",
    val activatedAt: DateTime = DateTime(),
    val userExpirationDate: DateTime = DateTime()
)
