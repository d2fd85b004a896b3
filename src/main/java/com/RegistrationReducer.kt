/*
 * Maps each registration result onto the next RegistrationState plus any command or effect,
 * returned together in a ReducerResult, and changes nothing outside. Branches either pass the
 * incoming state through or build a copy of it, so the previous state object is left as it was.
 * The password-requirements, email and country branches keep Loading while a submit is running,
 * and otherwise disable the button until email, country and the password condition are all met. A
 * submit goes through SubmitStarted or SubmitInProgress, and a SubmitResult either shows the
 * disclaimer or issues the registration command.
 */
package com

import com.RegistrationReducerResult as ReducerResult
import com.pellaza.countries.data.api.models.Country

/**
 * Holds no fields, so the output depends only on the state and result passed in.
 */
class RegistrationReducer :
    RegistrationStateReducer<RegistrationState, RegistrationResult> {

    /**
     * The when is used as a value with no else branch, so each new RegistrationResult subtype
     * needs a branch here; ResultSinkInternal and NoChange are matched by equality, not by type.
     */
    override fun reduce(state: RegistrationState, result: RegistrationResult): ReducerResult =
        when (result) {
            is RegistrationResult.PasswordRequirementsLoaded -> ReducerResult(
                state = state.copy(
                    passwordRequirements = result.requirements,
                    isPasswordValid = result.isPasswordValid,
                    showSuccess = false,
                    buttonState = when {
                        // A running submit keeps Loading, so newly loaded requirements cannot
                        // re-enable the button mid-request.
                        state.buttonState == ButtonState.Loading -> ButtonState.Loading
                        state.emailValue.isEmpty() || state.country == null || !result.isPasswordValid -> ButtonState.Disabled
                        else -> ButtonState.Enabled
                    }
                ),
                command = if (!state.isLoading) ShowProgressCommand(true) else null
            )
            is RegistrationResult.ProgressChanged -> ReducerResult(
                state = state.copy(isLoading = true),
                command = ShowProgressCommand(false)
            )
            is ResultSink, ResultSinkInternal -> ReducerResult(
                state = state.copy(showDisclaimer = false)
            )
            is RegistrationResult.CloseRequested -> ReducerResult(
                state = state.copy(buttonState = ButtonState.Enabled),
                effect = RegistrationEffect.Finish
            )
            is RegistrationResult.ValidateRequested -> ReducerResult(
                state = state.copy(isLoading = false, showSuccess = true),
                commands = listOf(
                    PasswordValidationCommand(state.passwordValue)
                )
            )
            is RegistrationResult.MessageShown -> ReducerResult(
                state = state.copy(
                    buttonState = if (state.emailValue.isEmpty() || state.passwordValue.isEmpty() || state.country == null) {
                        // This branch has no Loading check, so after a message even a Loading
                        // button becomes Disabled or Enabled from the three fields alone.
                        ButtonState.Disabled
                    } else {
                        ButtonState.Enabled
                    }
                ),
                effect = RegistrationEffect.ShowMessage(result.message)
            )
            is RegistrationResult.PasswordChanged -> ReducerResult(
                state = state.copy(passwordValue = result.value, passwordError = null),
                command = PasswordValidationCommand(result.value)
            )
            is RegistrationResult.EmailChanged -> ReducerResult(
                state = state.copy(
                    emailValue = result.value,
                    emailError = null,
                    buttonState = when {
                        state.buttonState == ButtonState.Loading -> ButtonState.Loading
                        // Checks result.value because state.emailValue still holds the previous
                        // text; clearing the email disables the button.
                        state.country == null || state.passwordValue.isEmpty() || result.value.isEmpty() -> ButtonState.Disabled
                        else -> ButtonState.Enabled
                    }
                )
            )
            is SelectCountryResult -> ReducerResult(
                state = state.copy(
                    country = result.country,
                    showInitError = false,
                    buttonState = when {
                        state.buttonState == ButtonState.Loading -> ButtonState.Loading
                        // Country is not checked here because this branch assigns it from the
                        // result.
                        state.emailValue.isEmpty() || state.passwordValue.isEmpty() -> ButtonState.Disabled
                        else -> ButtonState.Enabled
                    }
                )
            )
            is SelectCountryClicked -> ReducerResult(
                state = state,
                effects = listOf(RegistrationEffect.ShowCountries(state.country ?: Country()))
            )
            is RegistrationResult.HideDisclaimerClicked -> ReducerResult(
                state = state,
                effects = listOf(RegistrationEffect.HideDisclaimer)
            )
            is RegistrationResult.SubmitInProgress -> ReducerResult(
                state = state.copy(showDisclaimer = false, buttonState = ButtonState.Loading),
                command = RegistrationCommand(
                    state.emailValue, state.passwordValue, state.country
                )
            )
            is RegistrationResult.SubmitStarted -> ReducerResult(
                state = state.copy(buttonState = ButtonState.Loading),
                command = SubmitRegistrationCommand(
                    state.emailValue,
                    state.passwordValue,
                    state.country,
                    state.isPasswordValid
                )
            )
            is RegistrationResult.SubmitResult -> {
                // With showDisclaimer set, the disclaimer is shown and the button goes back to
                // Enabled, with no command.
                if (result.submitResult.showDisclaimer) {
                    ReducerResult(
                        state = state.copy(
                            showDisclaimer = true,
                            buttonState = ButtonState.Enabled
                        )
                    )
                } else {
                    // Without a disclaimer, registration proceeds at once with the email, password
                    // and country now in state.
                    ReducerResult(
                        state = state,
                        command = RegistrationCommand(
                            state.emailValue, state.passwordValue, state.country
                        )
                    )
                }
            }
            is RegistrationResult.ErrorsUpdated -> ReducerResult(
                state = state.copy(
                    emailError = result.emailError,
                    passwordError = result.passwordError,
                    showInitError = result.showInitError,
                    buttonState = ButtonState.Disabled
                )
            )
            is RegistrationResult.Ignored -> ReducerResult(
                state = state
            )
            // NoChange, like Ignored, passes the state through untouched.
            RegistrationResult.NoChange -> ReducerResult(
                state = state
            )
        }

}
