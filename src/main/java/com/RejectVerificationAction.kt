package com

/** The events of the declined-verification screen and the outcome of loading the decline. */
sealed interface RejectVerificationAction {
    /** The user asks to go through verification again. */
    data object StartVerification : RejectVerificationAction

    data object Dismiss : RejectVerificationAction

    /** The decline could not be loaded. */
    data object Idle : RejectVerificationAction

    /** The verification was declined for [reason]. */
    data class Rejected(val reason: String) : RejectVerificationAction
}

/** The start of the declined-verification screen: the decline is loaded. */
data object RejectVerificationInit : RejectVerificationAction
