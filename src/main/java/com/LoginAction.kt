package com

/** What the login form sends. */
sealed interface LoginAction : LoginMessage {
    data class EmailChanged(val email: String) : LoginAction

    data class PasswordChanged(val password: String) : LoginAction

    data object LoginClicked : LoginAction

    data object ForgotPasswordClicked : LoginAction

    data object MessageDismissed : LoginAction
}
