package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.pellaza.pa.markets.R
import kotlinx.coroutines.delay

/**
 * The PIN setup / change screen: the step's title over the PIN pad. The typed digits stay on the
 * screen until the PIN is full (EnterPin); a check result shows on the dots for a moment, then the
 * screen reports it shown (PinReceivedSuccessfully).
 */
@Composable
fun PinSetupScreen(state: PinSetupState, dispatch: (ReducerAction) -> Unit) {
    var typed by rememberSaveable(state.step) { mutableStateOf("") }
    val count = 4
    LaunchedEffect(state.input) {
        if (state.input != PinInputState.Idle) {
            delay(600)
            typed = ""
            dispatch(PinReceivedSuccessfully)
        }
    }
    val title = when (state.step) {
        PinSetupState.PinStep.SETUP_OLD_PIN -> R.string.app_pin_code_change_screen_enter_current_pin_title
        PinSetupState.PinStep.SETUP_NEW_PIN_FIRST -> R.string.app_pin_code_change_screen_set_new_pin_title
        PinSetupState.PinStep.SETUP_NEW_PIN_REPEAT -> R.string.app_pin_code_change_screen_repeat_new_pin_title
    }
    PinCodePad(
        title = stringResource(title),
        pin = typed,
        count = count,
        pinState = when (state.input) {
            PinInputState.Success -> PinState.Success
            PinInputState.Fail -> PinState.Failure
            PinInputState.Idle -> PinState.Idle
        },
        enabled = state.input == PinInputState.Idle,
        onDigit = { digit ->
            if (typed.length < count) {
                typed += digit
                if (typed.length == count) {
                    val pin = typed
                    // The next step starts empty; a wrong repeat is cleared once its result was shown.
                    if (state.step == PinSetupState.PinStep.SETUP_NEW_PIN_FIRST) typed = ""
                    dispatch(EnterPin(pin))
                }
            }
        },
        onErase = { typed = typed.dropLast(1) },
    )
}
