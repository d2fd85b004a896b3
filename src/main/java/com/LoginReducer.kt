package com

/**
 * The login screen's rules: a login is tried with the typed email and password unless the server's
 * retry countdown runs (the button is disabled then); while it runs the button shows loading; field
 * errors show under their fields, a server error as a message, the countdown in the card under the
 * button; a success hands the credentials on to the PIN setup.
 */
class LoginReducer : Reducer<LoginUiState, LoginMessage, Any, LoginEffect> {

    override fun reduce(state: LoginUiState, event: LoginMessage): ReducerResult<LoginUiState, Any, LoginEffect> = when (event) {
        is LoginMessage.SetEmail -> ReducerResult(state.copy(email = event.email))

        is LoginAction.EmailChanged -> ReducerResult(state.copy(email = event.email, emailError = null))

        is LoginAction.PasswordChanged -> ReducerResult(state.copy(password = event.password, passwordError = null))

        LoginAction.LoginClicked -> when (state.loginButtonState) {
            ButtonStatus.Loading -> ReducerResult(state)
            // The command still goes out and comes back Skipped: the countdown decides, not the form.
            ButtonStatus.Disabled -> ReducerResult(
                state,
                command = ConfigCommand.BatchConfigAtomicRunner(state.email, state.password, enabled = true),
            )
            ButtonStatus.Enabled -> ReducerResult(
                state.copy(loginButtonState = ButtonStatus.Loading, emailError = null, passwordError = null),
                command = ConfigCommand.BatchConfigAtomicRunner(state.email, state.password, enabled = false),
            )
        }

        LoginAction.ForgotPasswordClicked -> ReducerResult(state, effect = LoginEffect.OpenForgotPassword(state.email))

        LoginAction.MessageDismissed -> ReducerResult(state.copy(showMessage = false))

        LoginMessage.Skipped -> ReducerResult(state)

        is LoginMessage.InputError -> ReducerResult(
            state.copy(
                emailError = event.emailError,
                passwordError = event.passwordError,
                loginButtonState = ButtonStatus.Enabled,
            ),
        )

        is LoginMessage.Success -> ReducerResult(
            state.copy(loginButtonState = ButtonStatus.Enabled),
            effect = LoginEffect.LoggedIn(state.email.trim(), state.password),
        )

        is LoginMessage.Error -> ReducerResult(
            state.copy(loginButtonState = ButtonStatus.Enabled),
            effect = LoginEffect.ShowError(event.remoteError),
        )

        is LoginMessage.RetryLater -> ReducerResult(
            state.copy(loginButtonState = ButtonStatus.Disabled),
            command = ConfigCommand.RetryTimer(TimeValue(event.seconds)),
        )

        is LoginMessage.RetryTimerTextChanged -> ReducerResult(state.copy(showMessage = true, message = event.text))

        LoginMessage.RetryTimerFinished -> ReducerResult(
            state.copy(loginButtonState = ButtonStatus.Enabled, showMessage = false, message = null),
        )

        // Back on the screen after an earlier visit: the typed password and the errors go.
        ResetEffectMarker -> ReducerResult(state.copy(password = "", emailError = null, passwordError = null))
    }
}
