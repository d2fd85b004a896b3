/*
 * Builds the login store from a fresh LoginUiState, a TrackingReducer that wraps the given reducer
 * with the screen tracker, and two command handlers. It then starts the store on viewModelScope
 * and sends the email saved under "key_login_email" as the first message.
 */
package com

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.LoginUiState as LoginState

class LoginEmailViewModel(
    savedState: SavedStateHandle,
    repository: LoginReducer,
    loginCommandHandler: LoginCommandHandler,
    loginStateHandler: LoginRetryTimerCommandHandler,
    loginScreenTracker: LoginScreenTracker,
    val formState: PendingCredentials,
    val effectHandler: LoginEffectHandler,
) : ViewModel() {
    val stateMachine: Store<LoginState, LoginMessage, LoginMessage, Any, LoginEffect>
    val store get() = stateMachine

    init {
        // The nullable cast throws ClassCastException if that key holds a non-String value. A
        // missing key gives null.
        val email = savedState.get<Any>("key_login_email") as String?

        stateMachine =
            Store(
                LoginState(),
                    TrackingReducer(
                        repository,
                        loginScreenTracker,
                    ),
                    listOf(
                        loginCommandHandler,
                        loginStateHandler,
                    ),
            )

        stateMachine.launch(
            viewModelScope,
        )

        // This message is sent only after launch. A missing saved email is sent as an empty string
        // rather than skipped.
        stateMachine.send(
            LoginMessage.SetEmail(
                email = email.orEmpty(),
            ),
        )
    }
}
