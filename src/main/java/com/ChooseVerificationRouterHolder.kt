package com

/**
 * The intro screen's rules: the start loads the cards (the loader shows until they come), the
 * loaded content is shown with its notice, and each card opens its verification.
 */
class ChooseVerificationRouterHolder :
    Reducer<VerificationState, IntroVerificationAction, Any, ChooseVerificationNews> {

    override fun reduce(
        state: VerificationState,
        event: IntroVerificationAction,
    ): ReducerResult<VerificationState, Any, ChooseVerificationNews> = when (event) {
        IntroVerificationAction.Init -> ReducerResult(VerificationState.NoWarning, command = VerificationCommand.Get)
        is VerificationCommandResult.Content -> ReducerResult(
            VerificationState.Data(
                warningMessage = event.errorMessage,
                // The in-progress notice is told plainly; a rejection's reason stands out.
                isWarningNeutral = event.errorMessageHasAction,
                fullVerificationCard = event.fullVerificationCardData,
                expressVerificationCard = event.expressVerificationCardData,
            ),
        )

        IntroVerificationAction.FullVerificationClick ->
            ReducerResult(state, effect = ChooseVerificationNews.OpenFullVerification)

        IntroVerificationAction.ExpressVerificationClick ->
            ReducerResult(state, effect = ChooseVerificationNews.OpenExpressVerification)
    }
}
