package com

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [promocode] together with the code it replaced, [replacedPreviousCode].
 * When nothing was replaced, [replacedPreviousCode] is empty (but not null).
 */
@Serializable
@SerialName("com.dorledor.data.promoCodes.model.PromoCodeWithReplace")
data class PromoCodeWithReplace(
    val promocode: PromoCode = PromoCode(),
    val replacedPreviousCode: String = "",
) {
    /** PromoCodesRepository's name of [promocode]. */
    val promoCode: PromoCode
        get() = promocode
}
