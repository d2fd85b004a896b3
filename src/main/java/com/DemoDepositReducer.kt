package com

/**
 * The demo deposit sheet's rules: the button is enabled once an amount is typed, pressing it
 * sends the deposit and shows a spinner; an error shows under the amount and enables the button
 * again; success closes the sheet.
 */
class DemoDepositReducer : Reducer<DemoDepositState, DemoDepositAction, DemoDepositCommand, DemoDepositEffect> {
    override fun reduce(
        state: DemoDepositState,
        event: DemoDepositAction,
    ): ReducerResult<DemoDepositState, DemoDepositCommand, DemoDepositEffect> = when (event) {
        is DemoDepositFieldAction -> ReducerResult(
            state.copy(
                amount = event.amount,
                error = null,
                buttonStatus = if (event.amount.isBlank()) ButtonStatus.Disabled else ButtonStatus.Enabled,
            ),
        )
        DemoDepositButtonAction ->
            if (state.buttonStatus == ButtonStatus.Enabled) {
                ReducerResult(state.copy(buttonStatus = ButtonStatus.Loading), command = DemoDepositCommand(state.amount))
            } else {
                ReducerResult(state)
            }
        is DemoDepositAction.Error -> ReducerResult(state.copy(error = event.message, buttonStatus = ButtonStatus.Enabled))
        DemoDepositAction.Done -> ReducerResult(state.copy(buttonStatus = ButtonStatus.Enabled), effect = DemoDepositEffect.Close)
    }
}
