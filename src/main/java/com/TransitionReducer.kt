/*
 * Reduces events from the full-verification checker screen to a next state plus an optional
 * command or one-off effect. It never runs any work itself.
 */
package com

class TransitionReducer :
    Reducer<FullVerificationCheckerState, ScreenEvent, FullVerificationCheckerCommand, FullVerificationCheckerEffect> {
    /**
     * DismissEvent and Closed close the screen through a command, while Close and NavigateBack
     * travel as effects. A MessageEvent clears isSendingComment only when the state is Pending.
     * Other states pass through unchanged alongside ShowMessage.
     */
    override fun reduce(
        state: FullVerificationCheckerState,
        event: ScreenEvent
    ): ReducerResult<FullVerificationCheckerState, FullVerificationCheckerCommand, FullVerificationCheckerEffect> = when (event) {
        is ScreenEvent.DismissEvent ->
            ReducerResult(state = state, command = CloseScreenCommand)

        is ScreenEvent.NavigateEvent -> when {
            // Every destination is adopted as the new state. An unverified Completed also raises
            // ShowNotVerified. For example, Completed with isVerified false leads to state
            // Completed with effect ShowNotVerified, while a verified Completed gets no effect.
            event.destination is FullVerificationCheckerState.Completed && !event.destination.isVerified ->
                ReducerResult(
                    state = event.destination,
                    effect = FullVerificationCheckerEffect.ShowNotVerified
                )

            else -> ReducerResult(state = event.destination, effect = null)
        }

        is ScreenEvent.CloseEvent -> ReducerResult(state = state, effect = FullVerificationCheckerEffect.Close)
        is ScreenEvent.SelectEvent -> ReducerResult(state = state, effect = FullVerificationCheckerEffect.OpenItem(event.item))
        is ScreenEvent.MessageEvent -> ReducerResult(
            state = (state as? FullVerificationCheckerState.Pending)?.copy(isSendingComment = false)
                ?: state,
            effect = FullVerificationCheckerEffect.ShowMessage(event.text)
        )

        is ScreenEvent.RetryEvent -> ReducerResult(state = state)
        is BackNavigationEvent -> when (event) {
            is BackNavigationEvent.BackPressed -> {
                // Back is intercepted only on a Pending state suspended by a restriction message.
                // There it sets isSendingComment to true and asks for exit confirmation instead of
                // leaving.
                val isPendingState =
                    state is FullVerificationCheckerState.Pending && state.isSuspendedByRestrictionMessage
                if (isPendingState) {
                    // The cast cannot fail here, since isPendingState is true only for Pending.
                    ReducerResult(
                        state = (state as FullVerificationCheckerState.Pending).copy(isSendingComment = true),
                        command = ConfirmExitCommand
                    )
                } else {
                    // Every other state, including a Pending state that is not suspended, keeps
                    // its state and navigates back.
                    ReducerResult(state = state, effect = FullVerificationCheckerEffect.NavigateBack)
                }
            }

            BackNavigationEvent.Closed -> ReducerResult(
                state = state,
                command = CloseScreenCommand
            )
        }

        // The loader's ShowLoading/HideLoading leave the state as it is.
        else -> ReducerResult(state = state)
    }
}
