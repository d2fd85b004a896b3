package com

interface NameAndBirthDateState {

    /**
     * NoOp carries no data and yields no screen update.
     */
    object NoOp : NameAndBirthDateState

    /**
     * Empty error strings stand for no error; birthDateLong is null until a date is picked.
     */
    data class NameAndBirthDate constructor(
        val title: String = "",
        val name: String = "",
        val nameError: String = "",
        val birthDate: String = "",
        val birthDateLong: Long? = null,
        val birthDateError: String = "",
        val buttonStatus: ButtonState = ButtonState.Enabled,
        val isEmailConfirmed: Boolean = false
    ) : NameAndBirthDateState {
        /** The form's fields under the names the screen (ExpressVerificationContent) reads. */
        val fullName: String get() = name
        val fullNameError: String get() = nameError
        val dateOfBirth: String get() = birthDate
        val dateOfBirthError: String get() = birthDateError
        val dateOfBirthMillis: Long? get() = birthDateLong
        val saveButtonState: ButtonState get() = buttonStatus

        /** A confirmed email leaves no second step (the email's confirmation), so no step count is shown. */
        val hideSteps: Boolean get() = isEmailConfirmed
    }
}
