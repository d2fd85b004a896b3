package com

/** What the full verification checker shows about the user's verification profile. */
sealed interface FullVerificationCheckerState {
    data object Loading : FullVerificationCheckerState

    /** The profile could not be loaded; the screen offers a retry. */
    data object Failed : FullVerificationCheckerState

    data object InProgress : FullVerificationCheckerState

    data object Completed : FullVerificationCheckerState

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
