package com

/**
 * The router's events: the start (with the flags the destination was opened with), and the
 * outcome of the verification profile check (InitVerificationRouterCommandHandler).
 */
sealed interface VerificationRouterAction {
    data class Init(
        val shouldCheckCardVerification: Boolean,
        val showAcceptedStatus: Boolean,
        val isFromDeeplink: Boolean,
    ) : VerificationRouterAction

    /** No verification profile yet: the user picks a kind of verification. */
    data object Gone : VerificationRouterAction

    data object Rejected : VerificationRouterAction

    /** Accepted, but the account does not count as verified yet. */
    data object Accepted : VerificationRouterAction

    /** Still under review, or the status is asked for. */
    data object Pending : VerificationRouterAction

    /** Nothing is left to do. */
    data object Initial : VerificationRouterAction

    /** Verified; the card [card] still needs its own verification. */
    data class Card(val card: String) : VerificationRouterAction

    /** The check failed. */
    data object Unknown : VerificationRouterAction
}
