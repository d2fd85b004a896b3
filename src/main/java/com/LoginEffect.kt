package com

/** What the login screen does outside its state. */
sealed interface LoginEffect {
    data class OpenForgotPassword(val email: String) : LoginEffect

    data class ShowError(val message: String) : LoginEffect

    /** Signed in with these credentials: the next step is choosing a PIN. */
    data class LoggedIn(val email: String, val password: String) : LoginEffect
}
