package com

import com.dorledor.password.main.PasswordDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop
import io.sentry.SpanStatus
import com.ScreenTracer as ScreenTracker

/**
 * Changes the signed-in user's password with the current one ([ResetByEmail], the password screen
 * opened without a reset link), traced as the screen's request. Once changed, the screen closes; a
 * refusal shows the server's field errors, any other failure its message.
 */
class GraphicsStateHandler(
    @JvmField val factory: PasswordRepository,
    @JvmField val scope: ScreenTracker,
    private val resources: ResourceProvider,
    private val navigationState: NavigationState,
) : CommandHandler<ResetByEmail, Any, ResetPasswordInput>(ResetByEmail::class, true) {

    override suspend fun handleCommand(command: ResetByEmail): ResetPasswordInput {
        if (command.newPassword != command.repeatNewPassword) {
            return ResetPasswordInput.NewPassword(null, null, resources.getString(R.string.pa_new_auth_passwords_do_not_match))
        }
        scope.startSpan(PasswordDestination::class)
        return when (val result = factory.changePassword(command.password, command.newPassword)) {
            is FetchResult.FetchSuccess -> {
                scope.finish(SpanStatus.OK)
                navigationState.controller.pop()
                ResetPasswordInput.NoOp
            }
            is FetchResult.Failure -> {
                scope.finish(SpanStatus.INTERNAL_ERROR)
                refusal(result.cause, resources) ?: ResetPasswordInput.Submit(messageOrGeneral(result.cause, resources))
            }
        }
    }
}
