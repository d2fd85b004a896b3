/*
 * Deserializable promo-code response whose list defaults to empty when the field is absent.
 * promoCodes is only a second getter for the same list.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.promoCodes.model.PromoCodesResponse")
data class PromoCodesResponse(
    val promocodes: List<PromoCode> = emptyList(),
) {
    /** PromoCodesRepository's name of [promocodes]. */
    val promoCodes: List<PromoCode>
        get() = promocodes
}
