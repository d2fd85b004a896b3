/*
 * A pure reducer that maps each PIN-login action to a new state, a set of effects and an optional
 * one-off event. A manual PIN goes through PinSubmitted (VerifyPinEffect), then PinVerified
 * (Success, credentials stored). The UI's PinAnimationFinished then starts LoginEffect and sets
 * Loading. LoginFinished sets LoadingFinished, and a second animation end navigates to the main
 * destination. Biometric success skips the animation step and logs in at once. Failures set Fail,
 * and the next animation end clears the PIN. Logout paths hold isLoading until a success or
 * failure action clears it.
 */
package com

class CredentialsReducer2 : Reducer<PinLoginState, PinLoginAction> {
    override fun reduce(
        state: PinLoginState,
        action: PinLoginAction
    ): ReducerResult<PinLoginState, PinLoginAction> {
        return when (action) {
            is PinLoginAction.ScreenStarted -> {
                // Settings always load, and the prompt is added only when biometricShown is false.
                // For example, biometricShown = true yields just {LoadSettingsEffect}.
                ReducerResult(
                    state,
                    buildSet {
                        add(LoadSettingsEffect)
                        if (!action.biometricShown) {
                            add(ShowBiometricPromptEffect)
                        }
                    }
                )
            }

            is PinLoginAction.BiometricClicked -> {
                ReducerResult(
                    state,
                    ShowBiometricPromptEffect
                )
            }

            is PinLoginAction.BiometricCancelled -> {
                ReducerResult(state)
            }

            is PinLoginAction.BiometricDisabled -> {
                ReducerResult(
                    state.copy(isBiometricEnabled = false)
                )
            }

            is PinLoginAction.PinRejected, PinLoginAction.PinCheckFailed -> {
                ReducerResult(
                    state.copy(
                        pinState = InputState.Fail
                    )
                )
            }

            is PinLoginAction.AttemptsExceeded -> {
                // The logout effect runs with isLoading set. LogoutSucceeded or LogoutFailed must
                // follow to reset it.
                ReducerResult(
                    state.copy(
                        pinState = InputState.Fail,
                        isLoading = true
                    ),
                    LogoutEffect
                )
            }

            is PinLoginAction.LogoutSucceeded -> {
                ReducerResult(
                    state.copy(isLoading = false),
                    event = PinLoginEvent.NavigateToAuth
                )
            }

            is PinLoginAction.LogoutFailed -> {
                ReducerResult(
                    state.copy(isLoading = false),
                    event = PinLoginEvent.ShowToast(action.message)
                )
            }

            is PinLoginAction.PinVerified -> {
                // Login is not started here. It waits for PinAnimationFinished to see Success.
                ReducerResult(
                    state.copy(
                        pinState = InputState.Success,
                        credentials = action.credentials
                    )
                )
            }

            is PinLoginAction.BiometricSucceeded -> {
                // Biometric login goes straight to Loading with LoginEffect, so no PIN animation
                // is needed.
                ReducerResult(
                    state.copy(
                        pinState = InputState.Loading,
                        credentials = action.credentials
                    ),
                    LoginEffect(action.credentials)
                )

            }

            is PinLoginAction.LoginFinished -> {
                ReducerResult(
                    state.copy(
                        pinState = InputState.LoadingFinished
                    )
                )
            }

            is LogoutClicked -> {
                ReducerResult(
                    state.copy(
                        isLoading = true
                    ),
                    LogoutEffect
                )
            }

            is PinChanged -> {
                ReducerResult(
                    state.copy(
                        pin = action.pin,
                        pinState = InputState.Idle
                    )
                )
            }

            is PinSubmitted -> {
                // The PIN is read from state, so it is whatever the last PinChanged stored.
                ReducerResult(
                    state,
                    VerifyPinEffect(state.pin)
                )
            }

            is PinAnimationFinished -> {
                // This when is used as a value, so a new InputState needs its own branch here.
                when (state.pinState) {
                    InputState.Success -> {
                        // These credentials are the ones stored by PinVerified.
                        ReducerResult(
                            state.copy(
                                pinState = InputState.Loading
                            ),
                            LoginEffect(state.credentials)
                        )
                    }

                    InputState.LoadingFinished -> {
                        ReducerResult(
                            state,
                            event = PinLoginEvent.NavigateToMainDestination
                        )
                    }

                    InputState.Fail -> {
                        // After the failure animation the field is emptied and returns to Idle,
                        // ready for input.
                        ReducerResult(
                            state.copy(
                                pin = "",
                                pinState = InputState.Idle
                            )
                        )
                    }

                    // Animation ends in these states change nothing.
                    InputState.Idle,
                    InputState.Loading -> {
                        ReducerResult(state)
                    }
                }
            }

            is PinLoginAction.ErrorReceived -> {
                ReducerResult(
                    state,
                    event = PinLoginEvent.ShowToast(action.message)
                )
            }

            ScreenResumed -> {
                ReducerResult(state)
            }
        }
    }
}
