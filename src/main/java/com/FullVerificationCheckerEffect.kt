package com

/** What the full verification checker's effect handler (FullVerificationCheckerHandler) carries out. */
sealed interface FullVerificationCheckerEffect {
    data object Close : FullVerificationCheckerEffect

    data object NavigateBack : FullVerificationCheckerEffect

    /** The verification is done, but the account does not count as verified yet. */
    data object ShowNotVerified : FullVerificationCheckerEffect

    data class ShowMessage(val text: String) : FullVerificationCheckerEffect

    /** Opens [item]: a started verification ([VerificationItem]) opens the identity SDK. */
    data class OpenItem(val item: ListEntry) : FullVerificationCheckerEffect
}
