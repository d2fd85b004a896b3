package com

/**
 * The defaults describe no bonus: empty texts, no expiration, not available.
 */
data class BonusUiBlock(
    val bonusAmount: String = "",
    val bonusInfo: String = "",
    val bonusExpiration: BonusExpiration = BonusExpiration.None,
    val wasBonusReceivedBefore: Boolean = false,
    val isBonusAvailable: Boolean = false,
)
