/*
 * Serializable account ID and promo code pair; neither field has a default, so decoding needs
 * both.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.promoCodes.model.PromoCodeActionRequest")
data class PromoCodeActionRequest(
    val accountID: Long,
    val promocode: String,
)
