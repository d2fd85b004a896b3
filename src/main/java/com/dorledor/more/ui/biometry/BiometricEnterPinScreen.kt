/*
 * Draws the PIN screen from PinScreenState and maps its four callbacks to BiometricEnterPinAction
 * values sent to the listener. Each lambda is wrapped in remember keyed on listener, so a new
 * callback is created only when the listener changes, not on every recomposition.
 */
package com.dorledor.more.ui.biometry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ActionHandler
import com.BiometricEnterPinAction
import com.PinScreenState
import com.pellaza.pa.markets.R
import com.pinScreen

@Composable
internal fun BiometricEnterPinScreen(
    state: PinScreenState,
    listener: ActionHandler<BiometricEnterPinAction>,
) {
    // onChange and onDigit both pass along the pin string, as PinChanged and DigitDone; onDone and
    // onBack send fixed actions with no data.
    pinScreen(
        pin = state.pin,
        title = stringResource(R.string.app_pin_code_change_screen_enter_current_pin_title),
        style = state.style,
        onChange = remember(listener) {
            { pin: String -> listener.handle(BiometricEnterPinAction.PinChanged(pin)) }
        },
        onDigit = remember(listener) {
            { pin: String -> listener.handle(BiometricEnterPinAction.DigitDone(pin)) }
        },
        onDone = remember(listener) {
            { listener.handle(BiometricEnterPinAction.CloseAction) }
        },
        onBack = remember(listener) {
            { listener.handle(BiometricEnterPinAction.BackAction) }
        },
    )
}
