/*
 * Handles a request for a fresh confirmation link: the trimmed e-mail is validated, sent with the
 * code to the API, and the outcome is turned into effects for the collector. After a success, and
 * after a failure carrying one specific error code, the resend timer's countdown is forwarded as
 * ResendState effects, disabled with the countdown text while values are non-null and enabled once
 * a null arrives.
 */
package com

import com.pellaza.pa.markets.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Requests a new confirmation link for the entered e-mail and reports the outcome. */
class GetNewLinkSuspendLambda(
    private val command: ConfirmEmailCommand.GetNewLink,
    private val handler: ConfirmEmailCommandHandler,
) {

    suspend operator fun invoke(collector: FlowSink<in ConfirmEmailEffect>) {
        val resources = handler.resources
        val resendTimer = handler.resendTimer
        // Validation and the request both see the trimmed value.
        if (!EmailValidator.isValid(command.email.trim())) {
            collector.emit(ConfirmEmailEffect.InvalidEmail(resources.getString(R.string.pa_new_auth_invalid_email_error)))
            return
        }
        val repository = handler.repository
        val email = command.email.trim()
        val code = command.code
        val result = repository.api.requestNewLink(RequestHeaders.of(repository.session), NewLinkRequest(email, code))
        when (result) {
            is ApiResult.Failure -> {
                val message = ErrorMessages.of(result.error)
                // A blank error message from the API falls back to the generic
                // something-went-wrong string.
                val text = if (message.length == 0) {
                    resources.getString(R.string.app_toast_general_something_went_wrong)
                } else {
                    message
                }
                collector.emit(ConfirmEmailEffect.RequestFailed(text))
                // Only this error code starts the resend countdown.
                val errorCode = ErrorCodes.of(result.error)
                // A null code also ends the call here, after the failure effect has been emitted.
                if (errorCode == null || errorCode != 34017) {
                    return
                }
                resendTimer.resume()
                resendTimer.countdown().collect(object : FlowSink<String?> {
                    override suspend fun emit(value: String?) {
                        if (value != null) {
                            collector.emit(ConfirmEmailEffect.ResendState(ResendButtonState.Disabled, value))
                            return
                        }
                        collector.emit(ConfirmEmailEffect.ResendState(ResendButtonState.Enabled, null))
                    }
                })
            }
            is ApiResult.Success -> {
                val sent = resources.getString(R.string.app_confirmation_link_sent_toast)
                collector.emit(ConfirmEmailEffect.LinkSent(sent))
                val currentTimeMillis = System.currentTimeMillis()
                // The deadline is one minute from now in epoch milliseconds: at a clock of
                // 1,000,000 it is stored as 1,060,000, and it is stored before the countdown is
                // collected.
                val deadline = 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds + currentTimeMillis
                resendTimer.deadlinePreference.setValue(deadline, ResendTimer.properties[0])
                resendTimer.countdown().collect(object : FlowSink<String?> {
                    override suspend fun emit(value: String?) {
                        if (value != null) {
                            collector.emit(ConfirmEmailEffect.ResendState(ResendButtonState.Disabled, value))
                            return
                        }
                        collector.emit(ConfirmEmailEffect.ResendState(ResendButtonState.Enabled, null))
                    }
                })
            }
        }
    }
}
