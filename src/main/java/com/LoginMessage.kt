package com

/**
 * What the login screen's store reduces: the form's actions ([LoginAction]), the email the screen
 * opens with, the retry countdown, and the answers of the login command handler.
 */
sealed interface LoginMessage {
    data class SetEmail(val email: String) : LoginMessage

    data class RetryTimerTextChanged(val text: String) : LoginMessage

    data object RetryTimerFinished : LoginMessage

    /** The login was not tried: a retry countdown is running. */
    data object Skipped : LoginMessage

    data class InputError(val emailError: String?, val passwordError: String?) : LoginMessage

    data class Success(val user: UserState) : LoginMessage

    data class Error(val remoteError: String) : LoginMessage

    /** The server refuses logins for [seconds]. */
    data class RetryLater(val seconds: Long) : LoginMessage
}

/** Sent when the screen is entered again: drops a result left from the earlier visit. */
data object ResetEffectMarker : LoginMessage
