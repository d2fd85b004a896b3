package com

/** The deposit bonus state of the primary account, as BonusInteractor.getBonusState builds it. */
data class BonusInfoModel(
    val expirationDateLabel: String,
    val expirationUrgency: ExpirationUrgency,
    val status: PriceAlertItem,
    val bonusWasReceived: Boolean,
    val platformCheckEnabled: Boolean,
)
