/*
 * Serializable promo codes response. A missing promocodes field decodes as a default
 * PromoCodesResponse(), which promoCodes reads back.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.promoCodes.model.PromoCodesListResponse")
data class PromoCodesListResponse(
    val promocodes: PromoCodesResponse = PromoCodesResponse()
) {
    /** PromoCodesRepository's name of [promocodes]. */
    val promoCodes: PromoCodesResponse
        get() = promocodes
}
