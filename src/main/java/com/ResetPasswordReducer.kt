/*
 * Turns each input of a password reset screen into the next state, an optional command and
 * optional effects. A token check moves to loading. A token moves to the editing state holding
 * that token and requests a password check of an empty string. Field edits, requirement results
 * and errors update that state, and resolveState recomputes the button each time. A password check
 * result locks the button in Loading and issues a reset by token or by email.
 */
package com

import com.ResetPasswordEffect.HideKeyboard
import com.ResetPasswordEffect.Navigate
import com.ResetPasswordEffect.OpenLink
import com.ResetPasswordEffect.ShowError
import com.ResetPasswordInput as ResetPassword
import com.ResetPasswordInput.NewPasswordInput
import com.ResetPasswordInput.NoOp
import com.ResetPasswordInput.PasswordInput
import com.ResetPasswordInput.RepeatPasswordInput
import com.ResetPasswordInput.ResetRequest
import com.ResetPasswordState.ErrorState
import com.ResetPasswordState.LoadingState
import com.ResetPasswordState.NewPassword as ResetPasswordData
import com.ResetPasswordState.TokenInvalidState

/** One step of the password screen: the new state, the command to run, the effects to carry out. */
private typealias Out = ReducerResult<ResetPasswordState, Any, ResetPasswordEffect>

class ResetPasswordReducer : Reducer<ResetPasswordState, ResetPassword, Any, ResetPasswordEffect> {

    // Every branch that reads or copies editing fields needs a ResetPasswordData state and throws
    // IllegalStateException through error otherwise. Token, Message, Error, Started, ResetRequest
    // and NoOp work from any state.
    override fun reduce(
        state: ResetPasswordState,
        input: ResetPassword
    ): Out = when (input) {
        is ResetPassword.Message -> Out(LoadingState, TokenCheckCommand(input.submitErrorMessage))
        is ResetPassword.TokenInvalid -> Out(TokenInvalidState)
        is ResetPassword.Token -> Out(
            ResetPasswordData(
                token = input.token
            ), PasswordCheckCommand("")
        )

        is ResetPassword.Error -> Out(ErrorState)
        is ResetPassword.Requirements -> if (state is ResetPasswordData) {
            // The stored status is passed in, so a Loading button stays Loading. Validity comes
            // from the fresh input, not from the stored flag, which is updated in the same copy.
            Out(
                state.copy(
                    isNewPasswordValid = input.isNewPasswordValid,
                    uiPasswordRequirements = input.listOfUIRequirements,
                    buttonStatus = resolveState(
                        state.buttonStatus,
                        state.token,
                        state.passwordValue,
                        state.newPasswordValue,
                        state.repeatNewPasswordValue,
                        input.isNewPasswordValid
                    )
                )
            )
        } else error("Check failed.")
        is ResetPassword.Started -> Out(state, effects = listOf(Navigate, OpenLink))
        is ResetPassword.Submit -> if (state is ResetPasswordData) {
            // Passing null drops any Loading status so the button is recomputed from the fields.
            // For example, a valid password with a token and both new fields filled gives Enabled.
            // The error message goes out as an effect.
            Out(
                state.copy(
                    buttonStatus = resolveState(
                        null,
                        state.token,
                        state.passwordValue,
                        state.newPasswordValue,
                        state.repeatNewPasswordValue,
                        state.isNewPasswordValid
                    )
                ),
                effect = ShowError(input.errorMessage)
            )
        } else error("Check failed.")
        is ResetPassword.NewPassword -> if (state is ResetPasswordData) {
            // Resets the button the same way as Submit and stores the three field errors carried
            // by the input.
            Out(
                state.copy(
                    buttonStatus = resolveState(
                        null,
                        state.token,
                        state.passwordValue,
                        state.newPasswordValue,
                        state.repeatNewPasswordValue,
                        state.isNewPasswordValid
                    ),
                    passwordError = input.oldPasswordError,
                    newPasswordError = input.newPasswordError,
                    repeatNewPasswordError = input.repeatNewPasswordError,
                )
            )
        } else error("Check failed.")
        NoOp -> Out(state)
        is PasswordInput -> if (state is ResetPasswordData) {
            // The typed value replaces passwordValue in the check, and its error is cleared.
            // Without a token, an empty value keeps the button Disabled even when the other fields
            // are filled.
            Out(
                state.copy(
                    buttonStatus = resolveState(
                        state.buttonStatus,
                        state.token,
                        input.oldPasswordValue,
                        state.newPasswordValue,
                        state.repeatNewPasswordValue,
                        state.isNewPasswordValid
                    ),
                    passwordValue = input.oldPasswordValue,
                    passwordError = null
                )
            )
        } else error("Check failed.")
        is RepeatPasswordInput -> if (state is ResetPasswordData) {
            // Writes newPasswordValue and sends a PasswordCheckCommand with it, so the
            // requirements are checked again on each edit.
            Out(
                state.copy(
                    buttonStatus = resolveState(
                        state.buttonStatus,
                        state.token,
                        state.passwordValue,
                        input.passwordValue,
                        state.repeatNewPasswordValue,
                        state.isNewPasswordValid
                    ),
                    newPasswordValue = input.passwordValue,
                    newPasswordError = null
                ),
                PasswordCheckCommand(input.passwordValue)
            )
        } else error("Check failed.")
        is NewPasswordInput -> if (state is ResetPasswordData) {
            // Writes repeatNewPasswordValue and clears its error without requesting a new check.
            Out(
                state.copy(
                    buttonStatus = resolveState(
                        state.buttonStatus,
                        state.token,
                        state.passwordValue,
                        state.newPasswordValue,
                        input.repeatPasswordValue,
                        state.isNewPasswordValid
                    ),
                    repeatNewPasswordValue = input.repeatPasswordValue,
                    repeatNewPasswordError = null
                )
            )
        } else error("Check failed.")
        is ResetRequest -> Out(state, effects = listOf(HideKeyboard))
        is PasswordCheckResult -> if (state is ResetPasswordData) {
            // Once Loading is set, later field edits keep it, because resolveState returns Loading
            // whenever it is passed in. Only Submit and NewPassword pass null.
            val newState = state.copy(
                buttonStatus = ButtonStatus.Loading
            )
            // With a token, the old password is not sent. Without one, it goes with ResetByEmail.
            val command = when {
                state.token != null -> ResetByToken(
                    token = state.token,
                    newPassword = state.newPasswordValue,
                    repeatNewPassword = state.repeatNewPasswordValue,
                    isNewPasswordValid = state.isNewPasswordValid
                )

                else -> ResetByEmail(
                    password = state.passwordValue,
                    newPassword = state.newPasswordValue,
                    repeatNewPassword = state.repeatNewPasswordValue,
                    isNewPasswordValid = state.isNewPasswordValid
                )
            }
            Out(newState, command)
        } else error("Check failed.")
    }

    companion object {
        // Enabled only when the new password is valid and every required field is filled
        fun resolveState(
            buttonStatus: ButtonStatus?,
            token: String?,
            password: String,
            newPasswordValue: String,
            repeatPasswordValue: String,
            isNewPasswordValid: Boolean
        ): ButtonStatus = if (buttonStatus == ButtonStatus.Loading) {
            // A Loading status wins over every field value.
            ButtonStatus.Loading
        } else if (!isNewPasswordValid) {
            // An invalid new password disables the button even when all fields are filled.
            ButtonStatus.Disabled
        } else if (((token != null) || password.isNotEmpty()) && newPasswordValue.isNotEmpty() && repeatPasswordValue.isNotEmpty()) {
            // A token makes the old password optional. For example, with a null token, an empty
            // password and both new fields filled, the result is Disabled.
            ButtonStatus.Enabled
        } else ButtonStatus.Disabled
    }
}
