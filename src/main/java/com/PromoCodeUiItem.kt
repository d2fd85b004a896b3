/*
 * Holds four display strings that describe one promo code.
 */
package com

data class PromoCodeUiItem(
    val info: String,
    val code: String,
    val expiresIn: String,
    val bonusValue: String
)
