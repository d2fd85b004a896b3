/*
 * Serializable response that reads promo code info from the promocodeInfo key and falls back to an
 * empty PromocodeInfoDto when that key is absent.
 */
package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorledor.data.promoCodes.model.PromoCodeActionResponse")
data class PromoCodeActionResponse(
    @SerialName("promocodeInfo") val promocodeInfo: PromocodeInfoDto = PromocodeInfoDto()
) {
    /** PromoCodesRepository's name of [promocodeInfo]. */
    val promoCodeWithReplace: PromoCodeWithReplace
        get() = promocodeInfo
}
