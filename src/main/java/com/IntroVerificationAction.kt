package com

/** The events of the screen where the user picks a kind of verification. */
sealed interface IntroVerificationAction {
    /** The screen starts: the cards are loaded. */
    data object Init : IntroVerificationAction

    data object FullVerificationClick : IntroVerificationAction

    data object ExpressVerificationClick : IntroVerificationAction
}
