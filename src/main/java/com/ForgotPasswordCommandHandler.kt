/*
 * Turns forgot-password commands into flows of screen effects. SetResetMessage maps the resend
 * timer's remaining seconds into a stream of TimerChanged effects. ForgotPassword checks the
 * email, calls the reset API and emits exactly one effect. On success it restarts the resend
 * countdown and builds a description and a button label from resources. On failure it resolves an
 * error message with a generic fallback, and the trace started before the API call is closed as OK
 * or INTERNAL_ERROR on either path.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.data.password.models.ResetPasswordRequest
import com.dorledor.data.password.models.ResetPasswordResponse
import com.dorledor.forgotPassword.main.ForgotPasswordDestination
import io.sentry.SpanStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ForgotPasswordCommandHandler(
    val passwordRepository: PasswordRepository,
    val resources: ResourceProvider,
    val resendTimer: ResendTimer,
    val resetTexts: PasswordResetTexts,
    val tracer: ScreenTracer
) : BaseCommandHandler<ForgotPasswordCommand, ForgotPasswordCommand, ForgotPasswordEffect>(ForgotPasswordCommand::class, false) {
    override suspend fun handle(command: ForgotPasswordCommand): Flow<ForgotPasswordEffect> {
        // Because this when is used as the return expression, it must cover every command subtype,
        // so a new command type needs a branch here.
        return when (command) {
            is ForgotPasswordCommand.SetResetMessage ->
                resendTimer.remainingSeconds.map { ForgotPasswordEffect.TimerChanged(it) }
            is ForgotPasswordCommand.ForgotPassword -> handleResetPassword(command)
        }
    }

    suspend fun handleResetPassword(command: ForgotPasswordCommand.ForgotPassword): Flow<ForgotPasswordEffect> {
        val resources = this.resources
        val tracer = this.tracer
        // Only a blank email (empty or whitespace only) is rejected locally; that path returns a
        // single ResetFailed without starting a trace or calling the API.
        val errorResId: Int? = if (command.email.isBlank()) {
            R.string.pa_new_auth_empty_email_error
        } else {
            null
        }
        val error = if (errorResId != null) resources.getString(errorResId) else null
        if (error != null) {
            return flowOf(ForgotPasswordEffect.ResetFailed(error))
        }
        val email = command.email
        tracer.startTrace(ForgotPasswordDestination::class)
        val result = passwordRepository.api.resetPassword(ResetPasswordRequest(email))
        val effect: ForgotPasswordEffect = when (result) {
            is FetchResult.FetchSuccess -> {
                // restart the resend countdown
                val timer = resendTimer
                // The previous countdown job is cancelled and dropped first, so only the job
                // launched below drives the timer.
                timer.job?.cancel(null)
                timer.job = null
                val seconds = timer.mutableRemainingSeconds
                // The loop retries the compare-and-set until it writes null over the exact value
                // it read, so the remaining seconds are cleared even if another writer changes
                // them between the read and the set.
                do {
                    val current = seconds.value
                } while (!seconds.compareAndSet(current, null))
                // The countdown runs as a coroutine launched on the timer itself, and its job is
                // kept so the next successful reset can cancel it.
                timer.job = timer.launch { timer.countDown() }
                tracer.finishTrace(SpanStatus.OK)
                (result.value as ResetPasswordResponse).deliveryChannel
                val texts = resetTexts
                val description = (texts.resources as ResourceProvider)
                    .formatString(R.string.pa_new_auth_password_reset_description, email)
                val button = (texts.resources as ResourceProvider).getString(R.string.pa_new_auth_try_again_button)
                ForgotPasswordEffect.ResetSucceeded(description, button)
            }
            is FetchResult.Failure -> {
                tracer.finishTrace(SpanStatus.INTERNAL_ERROR)
                // The failure's cause supplies the message, and the general something-went-wrong
                // string is passed as the default.
                val message = ErrorMessages.messageOrDefault(
                    resources.getString(R.string.app_toast_general_something_went_wrong),
                    result.cause
                )
                ForgotPasswordEffect.ResetFailed(message)
            }
        }
        return flowOf(effect)
    }
}
