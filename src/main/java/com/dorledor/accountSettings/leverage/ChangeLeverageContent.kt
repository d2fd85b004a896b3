/*
 * Renders the change-leverage bottom sheet by turning a ChangeLeverageState into the shared
 * LeveragePicker. Each picker callback is mapped to a ChangeLeverageEvent and sent through the
 * supplied ActionHandler, so the screen holds no state of its own.
 */
package com.dorledor.accountSettings.leverage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ActionHandler
import com.ChangeLeverageEvent
import com.ChangeLeverageState
import com.pellaza.pa.markets.R
import com.dorledor.utils.leveragePicker.LeveragePicker
import com.dorledor.utils.leveragePicker.LeveragePickerState

@Composable
internal fun showChangeLeverage(state: ChangeLeverageState, onEventHandler: ActionHandler<ChangeLeverageEvent>) {
    // The enabled and loading flags both compare the same state.buttonState, so at most one of
    // them is true. Picking a value dispatches OnLeverageChange with that value, confirm
    // dispatches ConfirmLeverage and retry dispatches Load.
    LeveragePicker(
        title = stringResource(R.string.app_account_settings_leverage_bottomsheet_change_leverage_title),
        subtitle = stringResource(R.string.app_account_settings_leverage_bottomsheet_change_leverage_description),
        state = when (val content = state.data) {
            // Loading and Error map one-to-one onto the picker's states. Only Content carries the
            // min, max, values, current value, message and border style across.
            ChangeLeverageState.Loading -> LeveragePickerState.Loading
            ChangeLeverageState.Error -> LeveragePickerState.Error
            is ChangeLeverageState.Content -> LeveragePickerState.Content(
                minValue = content.min,
                maxValue = content.max,
                values = content.values,
                currentValue = content.current,
                message = content.message,
                borderStyle = content.style
            )
        },
        onLeverageSelected = { onEventHandler.dispatch(ChangeLeverageEvent.OnLeverageChange(it.value)) },
        buttonText = stringResource(R.string.app_general_button_confirm),
        buttonEnabled = state.buttonState == ChangeLeverageState.ButtonState.Enabled,
        buttonLoading = state.buttonState == ChangeLeverageState.ButtonState.Loading,
        onButtonClick = { onEventHandler.dispatch(ChangeLeverageEvent.ConfirmLeverage) },
        onRetry = { onEventHandler.dispatch(ChangeLeverageEvent.Load) }
    )
}
