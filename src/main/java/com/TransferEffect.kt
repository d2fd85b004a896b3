package com

/** One-off effects of the transfer screen. */
sealed interface TransferEffect {
    /** Opens the sheet to choose the receiving account among [accounts] (account cards). */
    data class ChooseAccount(val accounts: List<*>, val selectedAccountId: Long) : TransferEffect

    /** The transfer went through: the screen closes. */
    data object Done : TransferEffect
}
