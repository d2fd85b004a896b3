package com

/** What the full verification checker shows while it starts the verification, and its outcome. */
sealed interface FullVerificationCheckerState {
    data object Loading : FullVerificationCheckerState

    /** The verification could not be requested; the screen offers a retry. */
    data object Error : FullVerificationCheckerState

    /**
     * The review is under way. [isSuspendedByRestrictionMessage] when a restriction message holds
     * it, so leaving asks for confirmation first; [isSendingComment] while that confirmation is sent.
     */
    data class Pending(
        val isSendingComment: Boolean = false,
        val isSuspendedByRestrictionMessage: Boolean = false,
    ) : FullVerificationCheckerState

    /** The verification is done; [isVerified] unless the account still does not count as verified. */
    data class Completed(val isVerified: Boolean = true) : FullVerificationCheckerState

    /**
     * The user is banned for [reason]; when [matchesBannedCountries] the profile's countries are
     * banned ones, and the way out is a new profile. [loading] while the button's request runs.
     */
    data class Banned(
        val reason: String,
        val matchesBannedCountries: Boolean,
        val loading: Boolean = false,
    ) : FullVerificationCheckerState
}
