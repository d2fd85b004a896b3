/*
 * Turns each change-leverage event into the next state plus at most one command and one effect,
 * without doing any work itself. Loaded builds the content and records the account's leverage as
 * initial; every pick is compared against initial to set the button and to ask for an alert.
 * Confirm switches the button to Loading and emits Set, and that Loading state is what blocks
 * repeats. The store carries out commands and effects and feeds their results back here as events.
 */
package com

import com.ChangeLeverageState.ButtonState
import com.dorledor.utils.leveragePicker.FbsToken

/**
 * The change-leverage sheet's rules: it loads the account's leverages; a choice other than the
 * account's own enables the button; confirming sends it once; success closes the sheet, a refusal
 * shows the server's message and lets the user try again.
 */
class ChangeLeverageReducer : Reducer<ChangeLeverageState, ChangeLeverageEvent, ChangeLeverageCommand, ChangeLeverageEffect> {

    /**
     * The when is exhaustive over the sealed events, so a new event type won't compile until it is
     * handled here.
     */
    override fun reduce(
        state: ChangeLeverageState,
        event: ChangeLeverageEvent,
    ): ReducerResult<ChangeLeverageState, ChangeLeverageCommand, ChangeLeverageEffect> = when (event) {
        // A fresh state replaces the old one, so initial goes back to null and the button back to
        // Disabled.
        ChangeLeverageEvent.Load ->
            ReducerResult(ChangeLeverageState(ChangeLeverageState.Loading), command = ChangeLeverageCommand.Load)
        is ChangeLeverageEvent.Loaded -> {
            // The response gives the labelled leverages, the maximum and the account's current
            // value.
            val leverages = event.leverages
            // min is the smallest available key, e.g. keys {10, 50, 100} give 10; with no keys it
            // falls back to current. max comes from the response, not from the keys.
            ReducerResult(
                ChangeLeverageState(
                    data = ChangeLeverageState.Content(
                        min = leverages.availableLeverages.keys.minOrNull() ?: leverages.current,
                        max = leverages.max,
                        values = leverages.availableLeverages,
                        current = leverages.current,
                    ),
                    buttonState = ButtonState.Disabled,
                    initial = leverages.current,
                )
            )
        }
        // The whole state becomes Error, dropping any content and initial.
        ChangeLeverageEvent.LoadFailed -> ReducerResult(ChangeLeverageState(ChangeLeverageState.Error))
        is ChangeLeverageEvent.OnLeverageChange -> {
            val content = state.data
            // Picks before content exists, or while a Set is in flight, are ignored, so the value
            // being sent can't change under it.
            if (content !is ChangeLeverageState.Content || state.buttonState == ButtonState.Loading) {
                ReducerResult(state)
            } else {
                // With initial 100, picking 200 enables the button; picking 100 again or null
                // disables it.
                val enabled = event.value != null && event.value != state.initial
                // The alert command is only sent when both the pick and initial are non-null;
                // otherwise no command goes out.
                ReducerResult(
                    state.copy(
                        data = content.copy(current = event.value),
                        buttonState = if (enabled) ButtonState.Enabled else ButtonState.Disabled,
                    ),
                    command = if (event.value != null && state.initial != null) LeverageAlertState(event.value, state.initial) else null,
                )
            }
        }
        is ChangeLeverageEvent.AlertChanged -> {
            val content = state.data
            // An alert arriving without content is dropped.
            if (content !is ChangeLeverageState.Content) {
                ReducerResult(state)
            } else {
                // The alert's title becomes the message and its state becomes the border style.
                ReducerResult(state.copy(data = content.copy(message = event.alert.title, style = event.alert.state as FbsToken.Base.BorderStyle)))
            }
        }
        ChangeLeverageEvent.ConfirmLeverage -> {
            // A null pick, or a state without content, gives null here.
            val value = (state.data as? ChangeLeverageState.Content)?.current
            // Only Enabled allows a Set. Enabled is only reached through a non-null pick that
            // differs from initial, and a second tap sees Loading and is ignored.
            if (state.buttonState != ButtonState.Enabled || value == null) {
                ReducerResult(state)
            } else {
                // The button stays Loading until Changed or ChangeFailed comes back.
                ReducerResult(state.copy(buttonState = ButtonState.Loading), command = ChangeLeverageCommand.Set(value))
            }
        }
        // The state is kept as it is; only the close effect is emitted, with the button still
        // Loading.
        ChangeLeverageEvent.Changed -> ReducerResult(state, effect = ChangeLeverageEffect.Close)
        is ChangeLeverageEvent.ChangeFailed ->
            ReducerResult(state.copy(buttonState = ButtonState.Enabled), effect = ChangeLeverageEffect.ShowMessage(event.message))
        // Dismissing closes the sheet without touching the state, even while a Set is in flight.
        ChangeLeverageEvent.Dismiss -> ReducerResult(state, effect = ChangeLeverageEffect.Close)
    }
}
