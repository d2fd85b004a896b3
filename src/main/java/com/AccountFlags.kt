package com

/**
 * The Funds tab's deposit-bonus flags (the screen reads them as state.fundsInfo): the received bonus's
 * expiration text and urgency (FundsAction.Filtered: BonusInteractor's MappedBonusFlow pair), the bonus
 * status and whether the bonus was received (FundsAction.Connect: its MappedBonusInfoFlow pair;
 * HideVerification hides the verification banner), and whether the bonus block is shown.
 */
data class AccountFlags(
    @JvmField val expiration: String? = null,
    @JvmField val urgency: ExpirationUrgency? = null,
    @JvmField val status: PriceAlertItem = PriceAlertItem.Unavailable,
    @JvmField val wasReceived: Boolean = false,
    @JvmField val isVisible: Boolean = false,
) {
    // The reducer's `new AccountFlags(31)`: every field at its default.
    @Suppress("UNUSED_PARAMETER")
    constructor(mask: Int) : this()

    companion object {
        /** The reducer's copy: bit i of mask set keeps field i, in the constructor's order. */
        @JvmStatic
        fun `copy$default`(f: AccountFlags, expiration: String?, urgency: ExpirationUrgency?, status: PriceAlertItem?, wasReceived: Boolean, mask: Int) =
            AccountFlags(
                if (mask and 1 != 0) f.expiration else expiration,
                if (mask and 2 != 0) f.urgency else urgency,
                if (mask and 4 != 0) f.status else status!!,
                if (mask and 8 != 0) f.wasReceived else wasReceived,
                f.isVisible,
            )
    }
}
