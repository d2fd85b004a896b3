package com

/**
 * The verification router's rules: the start (and a retry) shows the loader and runs the profile
 * check with the destination's flags; each outcome of the check opens its screen, and a failed
 * check shows the error with its retry.
 */
class VerificationRouterProducer :
    Reducer<VerificationRouterState, VerificationRouterAction, VerificationCommand, VerificationRouterEffect> {

    override fun reduce(
        state: VerificationRouterState,
        event: VerificationRouterAction,
    ): ReducerResult<VerificationRouterState, VerificationCommand, VerificationRouterEffect> = when (event) {
        is VerificationRouterAction.Init ->
            check(event.shouldCheckCardVerification, event.showAcceptedStatus, event.isFromDeeplink)

        is VerificationRetryState ->
            check(event.shouldCheckCardVerification, event.showAcceptedStatus, event.isFromDeeplink)

        VerificationRouterAction.Gone -> ReducerResult(state, effect = VerificationRouterEffect.OpenIntro)
        VerificationRouterAction.Rejected -> ReducerResult(state, effect = VerificationRouterEffect.OpenReject)
        VerificationRouterAction.Accepted, VerificationRouterAction.Pending ->
            ReducerResult(state, effect = VerificationRouterEffect.OpenChecker)

        VerificationRouterAction.Initial -> ReducerResult(state, effect = VerificationRouterEffect.Close)
        is VerificationRouterAction.Card -> ReducerResult(state, effect = VerificationRouterEffect.OpenCard(event.card))
        VerificationRouterAction.Unknown -> ReducerResult(VerificationRouterState.Error)
    }

    private fun check(
        shouldCheckCardVerification: Boolean,
        showAcceptedStatus: Boolean,
        isFromDeeplink: Boolean,
    ): ReducerResult<VerificationRouterState, VerificationCommand, VerificationRouterEffect> = ReducerResult(
        VerificationRouterState.Loading,
        command = VerificationCommand(
            autoTrade = isFromDeeplink,
            shouldShowProgress = showAcceptedStatus,
            shouldSkipCard = !shouldCheckCardVerification,
        ),
    )
}
