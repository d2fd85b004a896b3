/*
 * Maps a PositionResult message and the current AccountDeletionState to the next state, plus an
 * optional PositionRequest command or a one-off dialog effect. It only returns results and
 * performs no effects itself.
 */
package com


public class ReducerImpl : Reducer<AccountDeletionState, PositionResult, PositionRequest, DialogEvent> {

    override fun reduce(
        state: AccountDeletionState,
        message: PositionResult
    ): ReducerResult<AccountDeletionState, PositionRequest, DialogEvent> {
        return when {
            message == PositionResult.Opened -> ReducerResult(
                state = state,
            )
            message == PositionResult.DeletionFailed -> {
                // A deletion failure is expected only while DataWillBeLost is shown, and any other
                // state throws ClassCastException. Loading goes back to false and an error dialog
                // is requested.
                state as AccountDeletionState.DataWillBeLost
                ReducerResult(
                    state = AccountDeletionState.DataWillBeLost(false),
                    effect = DialogEvent.ShowError.INSTANCE,
                )
            }
            message == CloseClicked -> ReducerResult(
                state = state,
                effect = DialogEvent.Close.INSTANCE,
            )
            message == DeleteClicked -> {
                // A second delete click while a deletion is still loading changes nothing, so
                // PositionRequest is not sent twice.
                if (state is AccountDeletionState.DataWillBeLost && state.loading) {
                    ReducerResult(
                        state = state,
                    )
                } else {
                    // In any other state the cast requires DataWillBeLost. It then enters loading
                    // and issues PositionRequest.
                    state as AccountDeletionState.DataWillBeLost
                    ReducerResult(
                        state = AccountDeletionState.DataWillBeLost(true),
                        command = PositionRequest,
                    )
                }
            }
            message is PositionResult.ResultReceived -> ReducerResult(
                state = AccountDeletionState.DeleteAccountResult(
                    message = message.title,
                    description = message.description,
                ),
            )
            else -> {
                // Thrown for any message that matches none of the branches above.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
