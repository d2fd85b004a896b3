package com

/**
 * The declined-verification screen's rules: the start shows the loader and loads the decline; the
 * reason is shown with a try-again; a decline that can't be loaded, or a dismiss, closes the screen.
 */
class RejectVerificationReducer :
    Reducer<RejectVerificationState, RejectVerificationAction, VerificationCommand, RejectVerificationEffect> {

    override fun reduce(
        state: RejectVerificationState,
        event: RejectVerificationAction,
    ): ReducerResult<RejectVerificationState, VerificationCommand, RejectVerificationEffect> = when (event) {
        RejectVerificationInit -> ReducerResult(RejectVerificationState.Ignored, command = VerificationCommand())
        is RejectVerificationAction.Rejected -> ReducerResult(RejectVerificationState.RejectReasonData(event.reason))
        RejectVerificationAction.StartVerification ->
            ReducerResult(state, effect = RejectVerificationEffect.StartVerification)

        RejectVerificationAction.Idle, RejectVerificationAction.Dismiss ->
            ReducerResult(RejectVerificationState.Dismissed, effect = RejectVerificationEffect.Close)
    }
}
