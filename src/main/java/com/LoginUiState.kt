package com

/**
 * The login form: the typed email and password, their errors, the login button's state and the
 * message card under the button (shown while showMessage is set).
 */
data class LoginUiState(
    val email: String = "",
    val password: String = "",
    val emailError: String? = null,
    val passwordError: String? = null,
    val loginButtonState: ButtonStatus = ButtonStatus.Enabled,
    val showMessage: Boolean = false,
    val message: String? = null,
)
