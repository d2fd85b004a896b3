/*
 * Turns each PIN-entry action into a new PinScreenState, plus an optional command or effect, in
 * one reduce call. Editing and clearing set the status back to Editing. Submitting sends UpdatePin
 * with the current pin. Request start and failure set Pending and Failed. Closing emits the Close
 * effect and leaves the state unchanged.
 */
package com

import com.BiometricEnterPinAction.BackAction as ClearClicked
import com.BiometricEnterPinAction.DigitDone as SubmitClicked
import com.BiometricEnterPinAction.Leave as CloseClicked
import com.BiometricEnterPinAction.PinChanged
import com.EnableBiometricsWithPin as UpdatePin
import com.PinInputStatus as InputStatus

class OrderFormReducer : Reducer<PinScreenState, BiometricEnterPinAction, Any, BiometricEnterPinEffect> {

    override fun reduce(state: PinScreenState, event: BiometricEnterPinAction): ReducerResult<PinScreenState, Any, BiometricEnterPinEffect> {
        if (event is CloseClicked) {
            return ReducerResult(state, null, BiometricEnterPinEffect.Close)
        }
        if (event is ClearClicked) {
            // After a failed request, clearing keeps the state and asks for a Reset effect.
            // Otherwise clearing empties the pin.
            if (state.status == InputStatus.Failed) {
                return ReducerResult(state, null, BiometricEnterPinEffect.Reset)
            }
            return ReducerResult(state.copy(pin = "", status = InputStatus.Editing))
        }
        if (event is PinChanged) {
            return ReducerResult(state.copy(pin = event.pin, status = InputStatus.Editing))
        }
        if (event is SubmitClicked) {
            return ReducerResult(state, UpdatePin(state.pin))
        }
        if (event is BiometricEnterPinAction.RequestStarted) {
            return ReducerResult(state.copy(status = InputStatus.Pending))
        }
        // RequestFailed is the only action left unhandled, so any other action type throws.
        if (event !is BiometricEnterPinAction.RequestFailed) {
            throw NoWhenBranchMatchedException()
        }
        return ReducerResult(state.copy(status = InputStatus.Failed))
    }
}
