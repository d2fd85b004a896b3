/*
 * Runs the sign-out flow. It raises the loading flag, opens a trace span, calls
 * authService.signOut(), then calls fetchToken with the stored user id and refresh token. If that
 * succeeds, it closes the span as OK, clears the auth service and resets navigation to
 * Auth2Destination. A failure at either call closes the span as INTERNAL_ERROR and shows a
 * message; for sign-out, only when the error is an AuthInteractor.AuthException. Each return path
 * lowers the loading flag.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.auth.auth2.Auth2Destination
import com.dorledor.more.ui.exit.ExitDestination
import io.sentry.SpanStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import dev.olshevski.navigation.reimagined.replaceAll
import dev.olshevski.navigation.reimagined.popAll
import com.showMessage as show
import com.showMessageRes as show

class ExitLogOutCoroutine(
    private val notificationManager: Notifier,
    private val tokenFetcher: TokenFetcher,
    private val authService: AuthService,
    private val tokenPreferences: AccountStore,
    private val navigationController: NavigationState,
    private val logger: ScreenTracer,
    private val isExitLoading: MutableStateFlow<Boolean>
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        with(notificationManager) {
            isExitLoading.value = true
            logger.startSpan(ExitDestination::class)

            // Perform sign out
            val signOutRequest = authService.signOut()
            if (signOutRequest !is FetchResult.FetchSuccess) {
                logger.finish(SpanStatus.INTERNAL_ERROR)
                // Any sign-out result other than FetchSuccess is cast to Failure here to get its
                // error.
                val error = (signOutRequest as FetchResult.Failure).e
                if (error is AuthInteractor.AuthException) {
                    val message = ErrorMessages.messageOf(error)
                    // An empty mapped message falls back to the generic "something went wrong"
                    // string.
                    if (message.isNotEmpty()) show(message)
                    else show(R.string.app_toast_general_something_went_wrong)
                }
                isExitLoading.value = false
                return
            }

            val token = tokenPreferences.currentToken()
            // With no stored token the flow stops here: no token call and no navigation.
            if (token == null) {
                isExitLoading.value = false
                return
            }
            val result = tokenFetcher.fetchToken(token.userId, token.refreshToken)

            if (result is FetchResult.Failure) {
                val error = result.e
                logger.finish(SpanStatus.INTERNAL_ERROR)
                val message = ErrorMessages.messageOf(error)
                if (message.isNotEmpty()) show(message)
                else show(R.string.app_toast_general_something_went_wrong)
            }

            if (result is FetchResult.FetchSuccess<*>) {
                logger.finish(SpanStatus.OK)
                // Auth state is cleared before navigation. Bottom sheets are popped, then the
                // regular back stack is replaced so Auth2Destination is its only entry.
                authService.clear()
                navigationController.run {
                    bottomSheet.popAll()
                    regular.replaceAll(Auth2Destination())
                }
            }

            isExitLoading.value = false
        }
    }
}
