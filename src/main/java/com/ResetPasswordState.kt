package com

sealed interface ResetPasswordState {
    /**
     * The object states override toString to print short fixed names instead of the default data
     * object output.
     */
    data object LoadingState : ResetPasswordState {
        override fun toString() = "Loading"
    }

    data object TokenInvalidState : ResetPasswordState {
        override fun toString() = "TokenIsNotValid"
    }

    /**
     * Defaults describe an empty form with the button disabled and no errors.
     */
    data class ResetPasswordData(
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
        /**
         * Spelled out so the printed form keeps this exact layout; the password fields are
         * included as they stand.
         */
        override fun toString() =
            "Data(token=$token, isNewPasswordValid=$isNewPasswordValid, " +
                "uiPasswordRequirements=$uiPasswordRequirements, buttonStatus=$buttonStatus, " +
                "passwordValue=$passwordValue, newPasswordValue=$newPasswordValue, " +
                "repeatNewPasswordValue=$repeatNewPasswordValue, passwordError=$passwordError, " +
                "newPasswordError=$newPasswordError, repeatNewPasswordError=$repeatNewPasswordError)"
    }

    data object ErrorState : ResetPasswordState {
        override fun toString() = "Error"
    }
}
