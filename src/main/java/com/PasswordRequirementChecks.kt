package com

/** How a typed password stands against one of the server's password requirements. */
enum class RequirementStatus {
    /** Nothing typed yet. */
    NONE,
    SUCCESS,
    FAIL,
}

/** The requirement status under the names the password screens' states give it. */
typealias PasswordRequirementStatus = RequirementStatus

typealias PasswordRequirementState = RequirementStatus

/** Check [password] against the server's password requirements. */
data class PasswordCheckCommand(val password: String?)

/** The password check's answers, the reset token the screen was opened with, and the send that follows the check. */
sealed interface PasswordCheckResult : ResetPasswordInput {
    /** Each requirement's text with its status; [isValid] when every one is met. */
    data class Validated(val requirements: Map<String, RequirementStatus>, val isValid: Boolean) :
        PasswordCheckResult, ResetPasswordInput.Requirements {
        override val isNewPasswordValid: Boolean get() = isValid
        override val listOfUIRequirements: Map<String, RequirementStatus> get() = requirements
    }

    /** The requirements could not be loaded. */
    data object Unavailable : PasswordCheckResult, ResetPasswordInput.Error

    data class TokenReceived(override val token: String?) : PasswordCheckResult, ResetPasswordInput.Token

    /** The checked new password is to be sent (the password screen's Save). */
    data object Submit : PasswordCheckResult
}
