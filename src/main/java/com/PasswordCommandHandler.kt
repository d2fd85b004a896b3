package com

import com.dorledor.auth.login.LoginDestination
import com.dorledor.password.main.PasswordDestination
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.replaceLast
import io.sentry.SpanStatus

/**
 * Sends the new password of a reset link ([ResetByToken]). Once it is set, the login screen takes
 * the password screen's place. A refusal shows the server's field errors; any other failure has
 * the link checked again ([ResetPasswordInput.Message]), since an expired link is the usual cause.
 */
class PasswordCommandHandler(
    private val repository: PasswordRepository,
    private val resources: ResourceProvider,
    private val navigationState: NavigationState,
    private val tracer: ScreenTracer,
) : CommandHandler<ResetByToken, Any, ResetPasswordInput>(ResetByToken::class, true) {

    override suspend fun handleCommand(command: ResetByToken): ResetPasswordInput {
        if (command.newPassword != command.repeatNewPassword) {
            return ResetPasswordInput.NewPassword(null, null, resources.getString(R.string.pa_new_auth_passwords_do_not_match))
        }
        tracer.startSpan(PasswordDestination::class)
        return when (val result = repository.confirmPassword(command.token, command.newPassword)) {
            is FetchResult.FetchSuccess -> {
                tracer.finish(SpanStatus.OK)
                navigationState.controller.replaceLast(LoginDestination(null, null))
                ResetPasswordInput.NoOp
            }
            is FetchResult.Failure -> {
                tracer.finish(SpanStatus.INTERNAL_ERROR)
                refusal(result.cause, resources) ?: ResetPasswordInput.Message(messageOrGeneral(result.cause, resources))
            }
        }
    }
}

/** The server's field errors for a refused new password, or null when it named no field. */
internal fun refusal(cause: Throwable, resources: ResourceProvider): ResetPasswordInput.NewPassword? {
    if (cause !is VerificationError.ValidationError) return null
    val old = ErrorMessages.findMessage(cause, "password")
    val new = ErrorMessages.findMessage(cause, "newPassword")
    if (old.isNullOrEmpty() && new.isNullOrEmpty()) {
        return ResetPasswordInput.NewPassword(null, messageOrGeneral(cause, resources), null)
    }
    return ResetPasswordInput.NewPassword(old, new, null)
}

internal fun messageOrGeneral(cause: Throwable, resources: ResourceProvider): String =
    ErrorMessages.messageOf(cause).ifEmpty { resources.getString(R.string.app_toast_general_something_went_wrong) }
