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

/** The password check's answers, and the reset token the screen was opened with. */
sealed interface PasswordCheckResult {
    /** Each requirement's text with its status; [isValid] when every one is met. */
    data class Validated(val requirements: Map<String, RequirementStatus>, val isValid: Boolean) : PasswordCheckResult

    /** The requirements could not be loaded. */
    data object Unavailable : PasswordCheckResult

    data class TokenReceived(val token: String?) : PasswordCheckResult
}
