package com

import com.pellaza.pa.markets.R
import com.dorledor.auth.pinLogin.PinLoginDestination
import com.ScreenTracer as ScreenTracker
import io.sentry.SpanStatus

/**
 * The PIN login's sign-out (too many wrong PINs, no stored credentials, or the log-out button).
 */
class PinLoginInteractor(
    val authenticator: AuthService,
    val pinVerifier: TokenFetcher,
    val pinStorage: AccountStore,
    val stringProvider: ResourceProvider,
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
            if (cause is AuthInteractor.AuthException && ErrorMessages.messageOf(cause).length == 0) {
                stringProvider.getString(R.string.app_toast_general_something_went_wrong)
            }
        }
        // With no stored account the flow clears auth and returns Empty without the log-out call.
        val storedAccount = pinStorage.currentSession()
        if (storedAccount == null) {
            authenticator.clear()
            return PinLoginResult.Empty
        }
        val tokenResponse = pinVerifier.fetchToken(storedAccount.accountId, storedAccount.refreshToken)
        if (tokenResponse is FetchResult.Failure) {
            navigator.finish(SpanStatus.INTERNAL_ERROR)
            val message = ErrorMessages.messageOf(tokenResponse.cause)
            // An empty mapped message falls back to the generic error string.
            val errorMessage = if (message.length == 0) stringProvider.getString(R.string.app_toast_general_something_went_wrong) else message
            return PinLoginResult.Error(errorMessage)
        }
        // Only a successful log-out call ends the span as OK.
        navigator.finish(SpanStatus.OK)
        authenticator.clear()
        return PinLoginResult.Empty
    }
}
