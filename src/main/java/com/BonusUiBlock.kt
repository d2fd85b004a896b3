package com

import com.ExpirationUrgency as BonusExpiration

/**
 * The defaults describe no bonus: empty texts, no expiration, not available.
 */
data class BonusUiBlock(
    val bonusAmount: String = "",
    val bonusInfo: String = "",
    val bonusExpiration: BonusExpiration = BonusExpiration.None,
    val wasBonusReceivedBefore: Boolean = false,
    val isBonusAvailable: Boolean = false,
) {
    /** The screen's reading (BonusSummaryItem): the amount, the expiry text and how it is coloured. */
    val title: String get() = bonusAmount
    val description: String get() = bonusInfo
    val kind: BonusKind get() = when (bonusExpiration) {
        BonusExpiration.None -> BonusKind.NONE
        BonusExpiration.Far -> BonusKind.BALANCE
        BonusExpiration.Soon, BonusExpiration.VerySoon -> BonusKind.POINTS
    }

    /** Whether the bonus center shows the promo codes: the bonus is offered or was received. */
    @get:JvmName("isEnabled")
    val isEnabled: Boolean get() = isBonusAvailable || wasBonusReceivedBefore
}
