package com

import com.pellaza.pa.markets.R
import com.dorledor.auth.pinLogin.PinLoginDestination

class PinLoginInteractor(
    val authenticator: AuthService,
    val pinVerifier: TokenFetcher,
    val pinStorage: AccountStore,
    val stringProvider: AppContext2,
    val navigator: ScreenTracker
) : CommandHandler<DefaultResultHolder, Any, PinLoginResult>(Reflection.kotlinClass(DefaultResultHolder::class.java), false) {

    override fun execute(continuation: Continuation<*>, command: DefaultResultHolder): Any? {
        return runLoginFlow(continuation)
    }

    fun runLoginFlow(continuation: Continuation<*>): Any? {
        // Reuses the caller's frame when this is a resumption
        val frame = if (continuation is RunLoginFlowContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // The resumption flag bit is cleared so that label holds only the state number.
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            RunLoginFlowContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = frame.label
        val empty = PinLoginResult.Empty
        if (label != 2) {
            if (label == 0) {
                Results.throwOnFailure(result)
                navigator.startSpan(Reflection.kotlinClass(PinLoginDestination::class.java))
                frame.label = 1
                result = authenticator.signIn(frame)
                if (result === suspended) {
                    return suspended
                }
            } else if (label == 1) {
                Results.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val authResponse = result as FetchResult
            // A failed sign-in ends the span with an error, but the flow still goes on to the
            // stored account.
            if (authResponse !is FetchResult.Success) {
                navigator.finish(io.sentry.SpanStatus.INTERNAL_ERROR)
                val cause = (authResponse as FetchResult.Failure).cause
                if (cause is ApiErrors.AuthException && ErrorMapper.messageOf(cause).length == 0) {
                    stringProvider.getString(R.string.app_toast_general_something_went_wrong)
                }
            }
            val storedAccount = pinStorage.current()
            // With no stored account the flow clears auth and returns Empty without fetching a
            // token.
            if (storedAccount == null) {
                authenticator.clear()
                return empty
            }
            val accountId = storedAccount.accountId
            val token = storedAccount.token
            frame.label = 2
            result = pinVerifier.fetchToken(accountId, frame, token)
            if (result === suspended) {
                return suspended
            }
        } else {
            Results.throwOnFailure(result)
        }
        val tokenResponse = result as FetchResult
        if (tokenResponse is FetchResult.Failure) {
            navigator.finish(io.sentry.SpanStatus.INTERNAL_ERROR)
            val message = ErrorMapper.messageOf(tokenResponse.cause)
            // An empty mapped message falls back to the generic error string.
            val errorMessage = if (message.length == 0) stringProvider.getString(R.string.app_toast_general_something_went_wrong) else message
            return PinLoginResult.Error(errorMessage)
        }
        // Only a successful token fetch ends the span as OK.
        navigator.finish(io.sentry.SpanStatus.OK)
        authenticator.clear()
        return empty
    }
}
