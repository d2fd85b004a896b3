/*
 * Reduces phone-entry screen actions into the next PhoneStateHolder plus any follow-up
 * PhoneCommand or navigation effect. disableContinue guards submission: ContinueClicked sets it
 * before queuing SubmitPhone, and SwitchClicked, CountryClicked or RequestFailed clear it again.
 */
package com

import kotlin.collections.listOf
import androidx.compose.ui.text.input.TextFieldValue

class PageStateReducer : Reducer<PhoneStateHolder, Action> {

    override fun reduce(
        state: PhoneStateHolder,
        action: Action,
    ): ReducerResult<PhoneStateHolder, Action> {
        // Assigned exactly once in each branch of the when and returned at the end.
        val reduce: ReducerResult<PhoneStateHolder, Action>
        when (action) {
            Action.Start -> {
                reduce = ReducerResult(state = state, actions = listOf(PhoneCommand.DoAppear, PhoneCommand.DoAnalytic))
            }
            is Action.ValueChanged -> {
                reduce = ReducerResult(
                    state = state.copy(enteredValue = action.event),
                )
            }
            is Action.Phone -> {
                // A null validation message means the number is valid; any message marks it
                // invalid and is shown as the error.
                reduce = ReducerResult(
                    state = state.copy(isValid = action.message == null, error = action.message),
                )
            }
            Action.SwitchClicked -> {
                // Navigates to email entry with the typed text and re-enables Continue;
                // SwitchRequested below does the same without touching disableContinue.
                reduce = ReducerResult(
                    state = state.copy(disableContinue = false),
                    effects = Effect.GoToEmail(state.enteredValue.text),
                )
            }
            is Action.CountryClicked -> {
                reduce = ReducerResult(
                    state = state.copy(disableContinue = false),
                    effects = Effect.OpenCountrySelection(action.country),
                )
            }
            is Action.RequestFailed -> {
                // Re-enables Continue so the user can retry, and keeps the server message.
                reduce = ReducerResult(
                    state = state.copy(disableContinue = false, serverError = action.message),
                )
            }
            is ShowKeyboard -> {
                reduce = ReducerResult(
                    state = state,
                )
            }
            is CountryReturned -> {
                val code = action.code
                // The dialling code always starts with '+', the cursor goes to the end.
                val enteredValue = if (code.firstOrNull() != '+') {
                    // For code "44" the text becomes "+44" with the cursor at 3; an empty code
                    // gives "+" with the cursor at 1.
                    val cursor = code.length + 1
                    TextFieldValue(
                        text = "+$code",
                        selection = textRange(cursor, cursor),
                    )
                } else {
                    TextFieldValue(
                        text = code,
                        selection = textRange(code.length, code.length),
                    )
                }
                // Also clears any earlier server error.
                reduce = ReducerResult(
                    state = state.copy(enteredValue = enteredValue, serverError = ""),
                )
            }
            ContinueClicked -> {
                // Ignores repeat taps while a submission is pending, so only one SubmitPhone goes
                // out until something clears the flag.
                if (state.disableContinue) {
                    reduce = ReducerResult(
                        state = state,
                    )
                } else {
                    reduce = ReducerResult(
                        state = state.copy(disableContinue = true, serverError = ""),
                        action = PhoneCommand.SubmitPhone(state.enteredValue.text),
                    )
                }
            }
            SwitchRequested -> {
                reduce = ReducerResult(
                    state = state,
                    effects = Effect.GoToEmail(state.enteredValue.text),
                )
            }
        }
        return reduce
    }
}
