package com

/**
 * The forgot-password screen's rules: a reset is requested with the typed email; while it runs
 * the button shows loading; a failure shows its message under the field; a success opens the
 * success screen.
 */
class ForgotPasswordReducer : Reducer<ForgotPasswordState, ForgotPasswordEvent, ForgotPasswordCommand, ForgotPasswordEffect> {

    override fun reduce(
        state: ForgotPasswordState,
        event: ForgotPasswordEvent,
    ): ReducerResult<ForgotPasswordState, ForgotPasswordCommand, ForgotPasswordEffect> = when (event) {
        ForgotPasswordEvent.Init -> ReducerResult(state, command = ForgotPasswordCommand.SetResetMessage)

        is ForgotPasswordEvent.EmailChanged -> ReducerResult(state.copy(emailValue = event.email, error = null))

        ForgotPasswordEvent.ResetClicked ->
            // A running request or a running countdown takes no new request.
            if (state.isButtonLoading || state.timerText != null) {
                ReducerResult(state)
            } else {
                ReducerResult(
                    state.copy(isButtonLoading = true, error = null),
                    command = ForgotPasswordCommand.ForgotPassword(state.emailValue),
                )
            }

        is ForgotPasswordEffect.ResetFailed -> ReducerResult(state.copy(isButtonLoading = false, error = event.message))

        is ForgotPasswordEffect.ResetSucceeded -> ReducerResult(state.copy(isButtonLoading = false), effect = event)

        is ForgotPasswordEffect.TimerChanged -> ReducerResult(state.copy(timerText = event.secondsLeft?.let(::formatSeconds)))
    }

    private fun formatSeconds(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)
}
