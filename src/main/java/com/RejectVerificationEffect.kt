package com

/** What the declined-verification screen's router carries out. */
sealed interface RejectVerificationEffect {
    /** The verification is started again: the full verification checker requests it. */
    data object StartVerification : RejectVerificationEffect

    data object Close : RejectVerificationEffect
}
