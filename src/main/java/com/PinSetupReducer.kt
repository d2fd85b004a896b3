/*
 * Drives a PIN change through three steps: checking the old PIN, entering a new PIN and repeating
 * it. Entering a PIN either issues a command (deregistering with the old PIN, saving the confirmed
 * new one) or moves between steps. The input status (Success, Fail or Idle), set by the biometric
 * verification results, decides on PinReceivedSuccessfully whether the flow advances or only
 * clears the entry. Each branch returns a new state with an optional command and effects.
 */
package com

import com.SaveNewPin as SaveCredentials

class PinSetupReducer : Reducer<PinSetupState, ReducerAction, PinSetupOperation, PinSetupEffect> {

    override fun reduce(
        state: PinSetupState,
        action: ReducerAction,
    ): ReducerResult<PinSetupState, PinSetupOperation, PinSetupEffect> {
        return when (action) {

            is ReducerAction.NoStored -> {
                ReducerResult(state)
            }

            is StoredLoaded -> {
                // Loaded stored credentials leave the state unchanged and only emit
                // NavigateChangePin.
                ReducerResult(state, effect = PinSetupEffect.NavigateChangePin)
            }

            is StoredLoadedUpdated -> {
                ReducerResult(state.copy(pin = action.storedCredentials))
            }

            is EnterPin -> {
                when (state.step) {
                    PinSetupState.PinStep.SETUP_OLD_PIN -> {
                        // The old PIN is kept and sent with the deregister command; the step
                        // stays, advancing later only on PinReceivedSuccessfully with Success
                        // input.
                        ReducerResult(
                            state.copy(pin = action.pin),
                            command = DeregisterStoredCredentials(action.pin)
                        )
                    }

                    PinSetupState.PinStep.SETUP_NEW_PIN_FIRST -> {
                        // The first new PIN moves into confirm and the visible pin is cleared, so
                        // the repeat step compares against it.
                        ReducerResult(
                            state.copy(
                                pin = "",
                                input = PinInputState.Idle,
                                confirm = action.pin,
                                step = PinSetupState.PinStep.SETUP_NEW_PIN_REPEAT
                            )
                        )
                    }

                    PinSetupState.PinStep.SETUP_NEW_PIN_REPEAT -> {
                        // On a match the new PIN is saved with the credentials held in state,
                        // which BiometricVerificationSuccess sets.
                        if (state.confirm == action.pin) {
                            ReducerResult(
                                state.copy(pin = action.pin),
                                command = SaveCredentials(state.credentials, action.pin)
                            )
                        } else {
                            // the third mismatch starts the new pin entry over
                            val attempts = state.attempts + 1
                            // Example: with attempts at 2, a mismatch makes 3, so attempts resets
                            // to 0 and the step returns to SETUP_NEW_PIN_FIRST; from 0 or 1 it
                            // only counts up and stays on the repeat step.
                            val step = if (attempts == 3) PinSetupState.PinStep.SETUP_NEW_PIN_FIRST else state.step
                            ReducerResult(
                                state.copy(
                                    input = PinInputState.Fail,
                                    attempts = if (attempts == 3) 0 else attempts,
                                    step = step
                                )
                            )
                        }
                    }
                }
            }

            is PinReceivedSuccessfully -> {
                val step = state.step
                val input = state.input
                when (step) {
                    PinSetupState.PinStep.SETUP_OLD_PIN -> {
                        // Only Success input moves from the old PIN to the first new PIN; any
                        // other input clears the entry for another try.
                        if (input == PinInputState.Success) {
                            ReducerResult(
                                state.copy(
                                    pin = "",
                                    input = PinInputState.Idle,
                                    step = PinSetupState.PinStep.SETUP_NEW_PIN_FIRST
                                )
                            )
                        } else {
                            ReducerResult(state.copy(pin = "", input = PinInputState.Idle))
                        }
                    }

                    PinSetupState.PinStep.SETUP_NEW_PIN_FIRST -> {
                        ReducerResult(state.copy(pin = "", input = PinInputState.Idle))
                    }

                    PinSetupState.PinStep.SETUP_NEW_PIN_REPEAT -> {
                        // Success on the repeat step emits NavigateChangePin and then PinSaved;
                        // otherwise the entry is only cleared.
                        if (input == PinInputState.Success) {
                            ReducerResult(
                                state.copy(pin = "", input = PinInputState.Idle),
                                effects = listOf(PinSetupEffect.NavigateChangePin, PinSetupEffect.PinSaved)
                            )
                        } else {
                            ReducerResult(state.copy(pin = "", input = PinInputState.Idle))
                        }
                    }
                }
            }

            is ReducerAction.BiometricVerificationSuccess -> {
                ReducerResult(
                    state.copy(
                        input = PinInputState.Success,
                        credentials = action.credentials
                    )
                )
            }

            is ReducerAction.BiometricVerificationRequest -> {
                ReducerResult(state.copy(input = PinInputState.Fail))
            }

            ReducerAction.BiometricVerificationCancel -> {
                ReducerResult(state.copy(input = PinInputState.Success))
            }

            ReducerAction.BiometricVerificationFatalError -> {
                ReducerResult(state.copy(input = PinInputState.Fail))
            }
        }
    }
}
