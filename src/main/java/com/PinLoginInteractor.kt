package com

import com.pellaza.pa.markets.R
import com.dorledor.auth.pinLogin.PinLoginDestination
import com.ErrorMessages as ErrorMapper
import com.ResourceProvider as AppContext2
import com.ScreenTracer as ScreenTracker
import io.sentry.SpanStatus

/**
 * The PIN login's sign-out (too many wrong PINs, no stored credentials, or the log-out button).
 */
class PinLoginInteractor(
    val authenticator: AuthService,
    val pinVerifier: TokenFetcher,
    val pinStorage: AccountStore,
    val stringProvider: AppContext2,
    val navigator: ScreenTracker
) : CommandHandler<DefaultResultHolder, Any, PinLoginResult>(DefaultResultHolder::class, false) {

    override suspend fun handleCommand(command: DefaultResultHolder): PinLoginResult {
        navigator.startSpan(PinLoginDestination::class)
        val authResponse = authenticator.signOut()
        // A failed sign-out ends the span with an error, but the flow still goes on to the
        // stored account.
        if (authResponse !is FetchResult.FetchSuccess) {
            navigator.finish(SpanStatus.INTERNAL_ERROR)
            val cause = (authResponse as FetchResult.Failure).cause
            if (cause is AuthInteractor.AuthException && ErrorMapper.messageOf(cause).length == 0) {
                stringProvider.getString(R.string.app_toast_general_something_went_wrong)
            }
        }
        // With no stored account the flow clears auth and returns Empty.
        if (pinStorage.currentSession() == null) {
            authenticator.clear()
            return PinLoginResult.Empty
        }
        // The first commit's next step (pinVerifier.fetchToken(accountId, token): the stored
        // account's token call, whose failure answers Error(message)) has no counterpart in this
        // build's TokenFetcher; the sign-out ends here.
        navigator.finish(SpanStatus.OK)
        authenticator.clear()
        return PinLoginResult.Empty
    }
}
