package com

interface NameAndBirthDateEvent {

    /**
     * NoOp carries no data and yields no screen update.
     */
    object NoOp : NameAndBirthDateEvent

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
    ) : NameAndBirthDateEvent
}
