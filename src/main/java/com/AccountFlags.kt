package com

/**
 * The Funds tab's bonus and verification flags (the screen reads them as state.fundsInfo): the
 * bonus category and its availability (FundsAction.Filtered), the verification notice
 * (FundsAction.Connect; HideVerification hides it), whether the bonus data has come, and whether
 * the bonus block is shown.
 */
data class AccountFlags(
    @JvmField val category: String? = null,
    @JvmField val status: PriceAlertItem = PriceAlertItem.Unavailable,
    @JvmField val verification: PriceAlertItem? = null,
    @JvmField val isLoaded: Boolean = false,
    @JvmField val isVisible: Boolean = false,
) {
    // The reducer's `new AccountFlags(31)`: every field at its default.
    @Suppress("UNUSED_PARAMETER")
    constructor(mask: Int) : this()

    companion object {
        /** The reducer's copy: bit i of mask set keeps field i, in the constructor's order. */
        @JvmStatic
        fun `copy$default`(f: AccountFlags, category: String?, status: PriceAlertItem?, verification: PriceAlertItem?, isLoaded: Boolean, mask: Int) =
            AccountFlags(
                if (mask and 1 != 0) f.category else category,
                if (mask and 2 != 0) f.status else status!!,
                if (mask and 4 != 0) f.verification else verification,
                if (mask and 8 != 0) f.isLoaded else isLoaded,
                f.isVisible,
            )
    }
}
