package com

/**
 * What the express verification form (name and birth date, FormReducer) is told: the screen's
 * edits, save and back, and the answers of its command handler.
 */
sealed interface NameAndBirthDateMessage {
    /** The screen opened: the form is loaded. */
    data object Initialize : NameAndBirthDateMessage

    /** The loaded form. */
    data class Restore(val state: NameAndBirthDateState) : NameAndBirthDateMessage

    data class NameChanged(val value: String) : NameAndBirthDateMessage

    /** The picked birth date (epoch millis), none when cleared. */
    data class BirthDateChanged(val value: Long?) : NameAndBirthDateMessage

    data object SubmitClicked : NameAndBirthDateMessage

    data object BackPressed : NameAndBirthDateMessage

    /** The server refused the name or the birth date (an empty text: that one was taken). */
    data class ValidationErrors(val nameError: String, val birthDateError: String) : NameAndBirthDateMessage

    /** Saved: [text] is shown and the screen closes. */
    data class ShowToastAndClose(val text: String) : NameAndBirthDateMessage

    /** Saved; the user's email is not confirmed yet, which is the next step. */
    data object EmailConfirmationRequired : NameAndBirthDateMessage

    /** Saved, but the profile is still not complete: the verification status is shown. */
    data object VerificationStatusRequired : NameAndBirthDateMessage

    /** Nothing changes. */
    data object Ignored : NameAndBirthDateMessage
}

/** What FormReducer asks its command handler (ExpressVerificationInitStateCommandHandler) for. */
sealed interface NameAndBirthDateCommand {
    /** Fill the form from the user's profile. */
    data object Load : NameAndBirthDateCommand

    /** Save the name and birth date (a null date keeps the one on file). */
    data class Submit(val name: String, val dateOfBirth: DateValue?) : NameAndBirthDateCommand {
        val birthDate: DateValue?
            get() = dateOfBirth
    }

    /** The form as the user leaves it. */
    data class Validate(val name: String, val birthDate: DateValue?) : NameAndBirthDateCommand
}
