/*
 * Holds a bonus's two display strings: a percent title and an amount.
 */
package com

data class BonusUiAmountWithPercent(
    val percentTitle: String,
    val amount: String,
)
