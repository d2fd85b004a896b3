/*
 * Turns each form message into the next state, an optional command and navigation effects for a
 * name and birth date form. Initialize asks for a Load, and Restore swaps in a saved state. Field
 * edits clear that field's error and enable the submit button only when the name is not blank and
 * a date is set. Submit shows Loading and sends both values, and each result reply puts the button
 * back to Enabled. BackPressed always navigates back, and in the form state it also sends a
 * Validate command with the current values.
 */
package com

import com.ButtonStatus.Disabled
import com.ButtonStatus.Enabled
import com.ButtonStatus.Loading
import com.NameAndBirthDateState.NameAndBirthDate
import com.NameAndBirthDateMessage.BackPressed
import com.NameAndBirthDateMessage.BirthDateChanged
import com.NameAndBirthDateMessage.Ignored
import com.NameAndBirthDateMessage.NameChanged
import com.NameAndBirthDateMessage.SubmitClicked
import java.text.SimpleDateFormat

class FormReducer : Reducer<NameAndBirthDateState, NameAndBirthDateMessage, NameAndBirthDateCommand, NavigationEvent> {

    override fun reduce(
        state: NameAndBirthDateState,
        event: NameAndBirthDateMessage
    ): ReducerResult<NameAndBirthDateState, NameAndBirthDateCommand, NavigationEvent> {
        // The when has no else, so every message type needs a branch; Ignored returns the state
        // unchanged.
        return when (event) {
            is NameAndBirthDateMessage.Initialize -> {
                ReducerResult(
                    state = state,
                    command = NameAndBirthDateCommand.Load
                )
            }

            is NameAndBirthDateMessage.Restore -> {
                ReducerResult(
                    state = event.state
                )
            }

            is BirthDateChanged -> {
                // check throws IllegalStateException for any other state variant and smart-casts
                // the state so copy is available; the later form branches rely on the same check.
                check(state is NameAndBirthDate)
                // A null date becomes an empty display string, while birthDateLong keeps the raw
                // value that later decides the button and the submitted date.
                val birthDate = event.value?.let {
                    DateFormats.dotDateFull.format(it)
                }.orEmpty()
                ReducerResult(
                    state = state.copy(
                        birthDate = birthDate,
                        birthDateError = "",
                        birthDateLong = event.value,
                        buttonStatus = when {
                            // The new date comes from the event and the name from the stored
                            // state: a date with the name "Ann" gives Enabled, and the same date
                            // with a blank name gives Disabled.
                            event.value == null -> Disabled
                            state.name.isBlank() -> Disabled
                            else -> Enabled
                        },
                    ),
                )
            }

            is NameChanged -> {
                check(state is NameAndBirthDate)
                ReducerResult(
                    state = state.copy(
                        name = event.value,
                        nameError = "",
                        buttonStatus = when {
                            event.value.isBlank() -> Disabled
                            state.birthDateLong == null -> Disabled
                            else -> Enabled
                        }
                    )
                )
            }

            SubmitClicked -> {
                check(state is NameAndBirthDate)
                // A missing date is sent as null rather than wrapped in DateValue.
                ReducerResult(
                    state = state.copy(buttonStatus = Loading),
                    command = NameAndBirthDateCommand.Submit(
                        name = state.name,
                        dateOfBirth = state.birthDateLong?.let(::DateValue)
                    )
                )
            }

            is NameAndBirthDateMessage.ValidationErrors -> {
                check(state is NameAndBirthDate)
                state.copy(
                    nameError = event.nameError,
                    birthDateError = event.birthDateError,
                    buttonStatus = Enabled
                ).let { ReducerResult(state = it) }

            }

            is NameAndBirthDateMessage.ShowToastAndClose -> {
                check(state is NameAndBirthDate)
                state.copy(
                    buttonStatus = Enabled
                ).let { newState ->
                    val text = event.text
                    // Effects are emitted in list order: the toast, then back navigation, then the
                    // notification prompt.
                    listOf(
                        NavigationEvent.ShowToast(text),
                        NavigationEvent.NavigateBack,
                        NavigationEvent.AskNotifications,
                    ).let { ReducerResult(newState, effects = it) }
                }

            }

            is NameAndBirthDateMessage.EmailConfirmationRequired -> {
                check(state is NameAndBirthDate)
                ReducerResult(
                    state = state.copy(buttonStatus = Enabled),
                    effect = NavigationEvent.NavigateToConfirmEmail
                )
            }

            is NameAndBirthDateMessage.VerificationStatusRequired -> {
                // Unlike the other result branches, this one has no check and leaves the state and
                // the button untouched, so it works for any state variant.
                ReducerResult(
                    state = state,
                    effect = NavigationEvent.NavigateFullVerificationStatus
                )
            }

            is BackPressed -> {
                (state as? NameAndBirthDate)
                    ?.let { NameAndBirthDateCommand.Validate(it.name, it.birthDateLong?.let(::DateValue)) }
                    .let { ReducerResult(state = state, command = it, effect = NavigationEvent.NavigateBack) }
            }

            is Ignored -> ReducerResult(state = state)
        }
    }
}
