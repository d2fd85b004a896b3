/*
 * Turns each confirmation-code screen event into a new EnterConfirmationCodeState, paired with a
 * command or a UI effect. Rejected, blocked, unavailable and ErrorMessage results clear the
 * loading flag and show their messages as toasts or as a field error. SubmitCode sets loading and
 * sends a check command chosen by the confirmation type. Confirm and TimerTick share
 * isGetNewCodeEnabled: Confirm clears it, and a tick with a null timer sets it again.
 */
package com

internal class StateReducer7 : Reducer<EnterConfirmationCodeState, ReducerPayload, Command> {
    /**
     * The when has no else branch, so it compiles only while it covers every ReducerPayload case,
     * and a new payload type needs a branch here.
     */
    override fun invoke(state: EnterConfirmationCodeState, event: ReducerPayload): ReducerResult<EnterConfirmationCodeState, Command> =
        when(event) {
            is Result2.ErrorMessage -> state.copy(loading = false).withUiAction(event.message?.let { EnterConfirmationCodeEffect.ShowToast(text = it) })
            Result2.Proceed -> state.with(ProceedCommand)
            // The command depends on state.type. The when is exhaustive, so a new type needs its
            // own branch.
            SubmitCode -> state.copy(loading = true).withCommand(when(state.type){
                EnterConfirmationType.ADD_ACCOUNT -> CheckAddCodeParams(input = state.input)
                EnterConfirmationType.CANCEL_ACCOUNT -> CheckCancelCode(input = state.input)
            })
            is Result2.TimerTick -> state.copy(isGetNewCodeEnabled = event.timer == null, getNewCodeTimer = event.timer).nothing()
            is Result2.Error -> state.withUiAction(EnterConfirmationCodeEffect.ShowToast(text = event.message))
            is InputChanged -> state.copy(input = event.value.orEmpty(), error = null).nothing()
            is Result2.CodeRejected -> state.copy(loading = false, error = event.message).nothing()
            is Result2.Unavailable -> state.copy(loading = false).withUiAction(
                EnterConfirmationCodeEffect.ShowToast(text = event.message),
                EnterConfirmationCodeEffect.NoAction)
            is Result2.Blocked -> state.copy(loading = false).withUiAction(
                EnterConfirmationCodeEffect.ShowToast(text = event.message),
                EnterConfirmationCodeEffect.NavigateToNewNumber,
            )
            // Cancelled and Resend return the state unchanged through nothing(), and this reducer
            // issues no command for them.
            Result2.Cancelled -> state.nothing()
            Resend -> state.nothing()
            // Disabling at once drops repeated Confirm taps until a TimerTick with a null timer
            // enables it again.
            Confirm -> when {
                state.isGetNewCodeEnabled -> state.copy(
                    isGetNewCodeEnabled = false,
                ).withCommand(ConfirmCodeCommand(state.type))
                else -> state.nothing()
            }
        }
}
