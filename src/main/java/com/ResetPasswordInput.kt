package com

/**
 * What the password screen's store takes in (ResetPasswordReducer's input): the handlers' answers and the
 * screen's actions. The screen's names for its actions (ResetPasswordEvent.*) are in the companion.
 */
sealed interface ResetPasswordInput {
    /** A reset by link failed with [submitErrorMessage]: the link is checked again. */
    data class Message(val submitErrorMessage: String?) : ResetPasswordInput

    /** The reset link is no longer valid. */
    data object TokenInvalid : ResetPasswordInput

    /** The screen's reset token (null: the password is changed with the current one). */
    interface Token : ResetPasswordInput {
        val token: String?
    }

    /** The password requirements could not be had. */
    interface Error : ResetPasswordInput

    /** The new password's standing against each requirement. */
    interface Requirements : ResetPasswordInput {
        val isNewPasswordValid: Boolean
        val listOfUIRequirements: Map<String, RequirementStatus>
    }

    /** A new link is asked for (or the current password is forgotten). */
    data object Started : ResetPasswordInput

    /** The new password was refused with [errorMessage]. */
    data class Submit(val errorMessage: String?) : ResetPasswordInput

    /** The server's errors for each field. */
    data class NewPassword(
        val oldPasswordError: String?,
        val newPasswordError: String?,
        val repeatNewPasswordError: String?,
    ) : ResetPasswordInput

    data object NoOp : ResetPasswordInput

    /** The current password field changed. */
    data class PasswordInput(val oldPasswordValue: String) : ResetPasswordInput

    /** The new password field changed. */
    data class RepeatPasswordInput(val passwordValue: String) : ResetPasswordInput

    /** The repeated new password field changed. */
    data class NewPasswordInput(val repeatPasswordValue: String) : ResetPasswordInput

    data object ResetRequest : ResetPasswordInput

    companion object {
        val GetNewLinkClicked: ResetPasswordInput get() = Started
        val OnForgotPasswordClicked: ResetPasswordInput get() = Started

        /** Dispatched when the screen is shown again: the state stays. */
        val Restore: ResetPasswordInput get() = NoOp

        /** Save is pressed: the new password is sent (PasswordCheckResult.Submit). */
        val SavePressed: ResetPasswordInput get() = PasswordCheckResult.Submit

        fun CurrentPasswordTextChanged(value: String): ResetPasswordInput = PasswordInput(value)
        fun NewPasswordValueTextChanged(value: String): ResetPasswordInput = RepeatPasswordInput(value)
        fun PasswordRepeatTextChanged(value: String): ResetPasswordInput = NewPasswordInput(value)
    }
}

/** The password screen's commands. */
data class TokenCheckCommand(val submitErrorMessage: String?)

data class ResetByToken(
    val token: String,
    val newPassword: String,
    val repeatNewPassword: String,
    val isNewPasswordValid: Boolean,
)

data class ResetByEmail(
    val password: String,
    val newPassword: String,
    val repeatNewPassword: String,
    val isNewPasswordValid: Boolean,
)

/** The password screen's one-off effects (carried out by ServiceBundle). */
sealed interface ResetPasswordEffect {
    /** Leaves the screen. */
    data object Navigate : ResetPasswordEffect

    /** Opens the screen that sends a new reset link. */
    data object OpenLink : ResetPasswordEffect

    data class ShowError(val errorMessage: String?) : ResetPasswordEffect

    data object HideKeyboard : ResetPasswordEffect
}

/** The requirement status under the password screen's name. */
typealias PasswordRuleStatus = RequirementStatus
