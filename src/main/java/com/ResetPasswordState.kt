/*
 * Models the states of the reset-password screen as a closed set: loading, invalid token, the
 * editable form, and error. The three singletons replace their generated toString with short
 * labels. The form is a data class whose defaults give an empty form. Its alias getters show the
 * same fields under other names, so changing a field changes its alias as well.
 */
package com

/**
 * Because the interface is sealed, a when over these four cases needs no else branch.
 */
sealed interface ResetPasswordState {
    data object LoadingState : ResetPasswordState {
        override fun toString() = "Loading"
    }

    data object TokenInvalidState : ResetPasswordState {
        override fun toString() = "TokenIsNotValid"
    }

    /**
     * The password form (the reducer calls it ResetPasswordData). Defaults describe an empty form with the button disabled and no errors.
     */
    data class NewPassword(
        val token: String? = null,
        val isNewPasswordValid: Boolean = false,
        val uiPasswordRequirements: Map<String, PasswordRequirementStatus> = emptyMap(),
        val buttonStatus: ButtonStatus = ButtonStatus.Disabled,
        val passwordValue: String = "",
        val newPasswordValue: String = "",
        val repeatNewPasswordValue: String = "",
        val passwordError: String? = null,
        val newPasswordError: String? = null,
        val repeatNewPasswordError: String? = null,
    ) : ResetPasswordState {
        /** The names the password screen reads the form by. */
        val resetToken: String? get() = token
        /**
         * Aliases are computed on each read and are not constructor properties, so copy, equals
         * and hashCode only use the underlying fields; for example, copy(passwordValue = "x")
         * makes currentPassword "x".
         */
        val currentPassword: String get() = passwordValue
        val currentPasswordError: String? get() = passwordError
        val newPassword: String get() = newPasswordValue
        val repeatPassword: String get() = repeatNewPasswordValue
        val repeatPasswordError: String? get() = repeatNewPasswordError
        val passwordRequirements: Map<String, PasswordRequirementStatus> get() = uiPasswordRequirements
        val saveButtonState: ButtonStatus get() = buttonStatus

        /**
         * The label "Data" replaces the generated class name, and the fields are listed by hand,
         * so a new constructor field only shows up here once it is added to this string.
         */
        override fun toString() =
            "Data(token=$token, isNewPasswordValid=$isNewPasswordValid, " +
                "uiPasswordRequirements=$uiPasswordRequirements, buttonStatus=$buttonStatus, " +
                "passwordValue=$passwordValue, newPasswordValue=$newPasswordValue, " +
                "repeatNewPasswordValue=$repeatNewPasswordValue, passwordError=$passwordError, " +
                "newPasswordError=$newPasswordError, repeatNewPasswordError=$repeatNewPasswordError)"
    }

    /**
     * ErrorState carries no detail, so every error looks the same to the screen.
     */
    data object ErrorState : ResetPasswordState {
        override fun toString() = "Error"
    }
}
