package com

/**
 * The email-verification-required screen's rules: the start loads the user; an unconfirmed email
 * is shown with the button for a new link (held back while the resend countdown runs: the
 * countdown comes from EmailCooldown's code flow); a
 * confirmed one ends the screen.
 */
class EmailConfirmationReducer :
    Reducer<EmailConfirmationState, EmailVerificationEffect, EmailVerificationCommand, EmailVerificationNews> {

    override fun reduce(
        state: EmailConfirmationState,
        event: EmailVerificationEffect,
    ): ReducerResult<EmailConfirmationState, EmailVerificationCommand, EmailVerificationNews> = when (event) {
        is EmailVerificationEffect.Initial ->
            ReducerResult(EmailConfirmationState.Loading, command = EmailVerificationCommand.Load(event.isEmailSent))

        EmailVerificationEffect.LoadFailed -> ReducerResult(EmailConfirmationState.Error)

        is EmailVerificationEffect.UserLoaded -> when {
            event.isVerified -> ReducerResult(state, effect = EmailVerificationNews.EmailConfirmed)
            state is EmailConfirmationState.EmailUnconfirmed -> ReducerResult(state.copy(email = event.email))
            else -> ReducerResult(EmailConfirmationState.EmailUnconfirmed(event.email, retryInProgress = false, retryTimer = null))
        }

        is EmailVerificationEffect.EmailLoaded -> when (state) {
            is EmailConfirmationState.EmailUnconfirmed ->
                ReducerResult(state.copy(retryInProgress = false, retryTimer = event.retryTimer))

            else -> ReducerResult(state)
        }

        EmailVerificationEffect.GetNewLink -> when (state) {
            is EmailConfirmationState.EmailUnconfirmed -> if (state.retryTimer == null) {
                ReducerResult(state, command = EmailVerificationCommand.SendAgain)
            } else {
                ReducerResult(state)
            }

            else -> ReducerResult(state)
        }
    }
}
