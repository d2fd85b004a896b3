package com

/**
 * The Funds tab's deposit-bonus flags (the screen reads them as state.fundsInfo); the same five values,
 * in the same order, as BonusInteractor.getBonusState's BonusInfoModel, whose names they carry: the
 * received bonus's expiration label and urgency (FundsAction.Filtered: BonusInteractor's MappedBonusFlow
 * pair), the bonus status and whether it was received (FundsAction.Connect: its MappedBonusInfoFlow
 * pair; HideVerification hides the verification banner), and whether the platform check is on.
 */
data class AccountFlags(
    @JvmField val expirationDateLabel: String = "",
    @JvmField val expirationUrgency: ExpirationUrgency = ExpirationUrgency.None,
    @JvmField val status: BonusStatus = BonusStatus.Unavailable,
    @JvmField val bonusWasReceived: Boolean = false,
    @JvmField val platformCheckEnabled: Boolean = false,
) {
    /** The reducer's name of platformCheckEnabled (FundsDismissAction, ExpandEvent). */
    @JvmField val isVisible: Boolean = platformCheckEnabled

    // The reducer's `new AccountFlags(31)`: every field at its default.
    @Suppress("UNUSED_PARAMETER")
    constructor(mask: Int) : this()

    companion object {
        /** The reducer's copy: bit i of mask set keeps field i, in the constructor's order. */
        @JvmStatic
        fun `copy$default`(
            f: AccountFlags, expirationDateLabel: String?, expirationUrgency: ExpirationUrgency?, status: BonusStatus?,
            bonusWasReceived: Boolean, mask: Int,
        ) = AccountFlags(
            if (mask and 1 != 0) f.expirationDateLabel else expirationDateLabel!!,
            if (mask and 2 != 0) f.expirationUrgency else expirationUrgency!!,
            if (mask and 4 != 0) f.status else status!!,
            if (mask and 8 != 0) f.bonusWasReceived else bonusWasReceived,
            f.platformCheckEnabled,
        )
    }
}
