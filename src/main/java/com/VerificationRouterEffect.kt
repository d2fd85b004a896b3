package com

/** Where the verification router sends the user once the profile check is done. */
sealed interface VerificationRouterEffect {
    /** No verification yet: the intro, where a kind of verification is picked. */
    data object OpenIntro : VerificationRouterEffect

    data object OpenReject : VerificationRouterEffect

    /** The full verification checker, which shows the review's progress or outcome. */
    data object OpenChecker : VerificationRouterEffect

    /** The card [card] still needs its own verification. */
    data class OpenCard(val card: String) : VerificationRouterEffect

    /** Nothing is left to do: the router closes. */
    data object Close : VerificationRouterEffect
}
