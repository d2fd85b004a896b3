/*
 * Maps trade-form actions and events to a new state plus optional effects or commands, without
 * side effects. Update, Reset, Enable, Disable, Select and Order require the state to already be
 * TradeFormState.Form, which only ShowContent creates from the content and default field values.
 * The remaining branches keep the state and emit an effect or commands. Lifecycle and visibility
 * events return the state unchanged.
 */
package com

class TradeFormReducer : Reducer<TradeFormState, TradeFormAction> {

    /**
     * CloseAndNavigate emits Close before Navigate, and any command consumer sees them in that
     * order.
     */
    override fun reduce(state: TradeFormState, action: TradeFormAction): ReducerResult<TradeFormState, TradeFormCommand> =
        when (action) {
            is TradeFormAction.SetFlag -> ReducerResult(state, FlagEffect(action.value))
            is TradeFormAction.CloseAndNavigate -> ReducerResult(
                state,
                commands = listOf(TradeFormCommand.Close, TradeFormCommand.Navigate(action.value))
            )
            is TradeFormAction.ShowContent -> ReducerResult(TradeFormState.Form(action.content, false, "", "", false))
            is TradeFormEvent.Update -> {
                // check throws IllegalStateException if the state is not Form, for example when
                // Update arrives before ShowContent.
                check(state is TradeFormState.Form)
                ReducerResult(
                    state.copy(
                        confirm = true,
                        amount = action.amount,
                        target = action.target
                    )
                )
            }
            // Reset clears only the confirm flag; amount and target keep their last values.
            TradeFormEvent.Reset -> {
                check(state is TradeFormState.Form)
                ReducerResult(state.copy(confirm = false))
            }
            is TradeFormEvent.Enable -> {
                check(state is TradeFormState.Form)
                ReducerResult(state.copy(enable = true))
            }
            TradeFormEvent.Disable -> {
                check(state is TradeFormState.Form)
                ReducerResult(state.copy(enable = false))
            }
            is TradeFormEvent.ShowMessage -> ReducerResult(state, MessageEffect(action.code, action.message))
            is TradeFormEvent.OpenLink -> ReducerResult(state, command = TradeFormCommand.Navigate(action.value))
            is TradeFormAction.Navigate -> ReducerResult(state, command = TradeFormCommand.Navigate(action.value))
            is TradeFormEvent.Select -> {
                // Select marks the content selected, disables the form and navigates, all in one
                // result.
                check(state is TradeFormState.Form)
                ReducerResult(
                    state.copy(
                        content = state.content.copy(selected = true),
                        enable = false
                    ),
                    command = TradeFormCommand.Navigate(action.value)
                )
            }
            is TradeFormEvent.Order -> {
                // The order command combines the form's title and subtitle with the data from the
                // action's order.
                check(state is TradeFormState.Form)
                ReducerResult(
                    state,
                    command = TradeFormCommand.OpenOrder(
                        TradeOrder(
                            state.content.title,
                            state.content.subtitle,
                            action.order.data
                        )
                    )
                )
            }
            is TradeFormEvent.SetBool -> ReducerResult(state, SuccessEffect(action.value))
            is TradeFormEvent.Image -> ReducerResult(state, ImageEffect(action.value, action.rotate))
            is TradeFormAction.Stopped,
            is TradeFormAction.Started,
            is TradeFormEvent.Opened,
            is TradeFormEvent.Shown,
            is TradeFormEvent.Hidden,
            is TradeFormEvent.Closed -> ReducerResult(state)
        }

}
