/*
 * Asks the verification service to resend the email for the address held in the current
 * verification state, and turns the outcome into effects sent to the given collector. A toast
 * always comes first, then a countdown from the shared resend timer whose ticks become timer-text
 * effects. The call suspends until that countdown flow finishes.
 */
package com

import com.pellaza.pa.markets.R
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.FlowCollector

class EmailSendAgainCoroutine(private val handler: EmailVerificationRequiredCommandHandler) {

    suspend operator fun invoke(collector: FlowCollector<EmailVerificationEffect>) {
        val appContext = handler.resources
        val api = handler.verificationApi
        val timer = handler.resendTimer

        val email = api.state.value.email
        when (val response = api.service.sendVerificationEmail(
            AccountIds.of(api.session),
            SendAgainRequest(email, ""),
        )) {
            is FetchResult.FetchFailure -> {
                val code = ErrorMessages.messageOf(response.cause)
                // An empty server message falls back to the generic "something went wrong" text.
                val errorMessage = if (code.isEmpty()) {
                    appContext.getString(R.string.app_toast_general_something_went_wrong)
                } else {
                    code
                }
                collector.emit(EmailVerificationEffect.ErrorToast(errorMessage))

                val errorCode = ItemConfig.codeOf(response.cause)
                // Only error code 34017 goes on to start the countdown. Every other failure ends
                // after the toast.
                if (errorCode != 34017) return

                timer.start()
                timer.countdown().collect(SendAgainCodeMapper(collector))
            }

            is FetchResult.FetchSuccess -> {
                collector.emit(EmailVerificationEffect.InfoToast(appContext.getString(R.string.app_confirmation_link_sent_toast)))

                // Success allows the next resend one minute (60,000 ms) from now. Unlike the
                // failure path, it does not call timer.start().
                timer.resendAvailableAt = System.currentTimeMillis() + 1.minutes.inWholeMilliseconds
                timer.countdown().collect(SendAgainStatusMapper(collector))
            }
        }
    }

    /**
     * Wraps each countdown string as a TimerText effect.
     */
    class SendAgainCodeMapper(private val collector: FlowCollector<EmailVerificationEffect>) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            collector.emit(EmailVerificationEffect.TimerText(value))
        }
    }

    /**
     * Does the same wrapping as SendAgainCodeMapper and is used on the success path.
     */
    class SendAgainStatusMapper(private val collector: FlowCollector<EmailVerificationEffect>) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            collector.emit(EmailVerificationEffect.TimerText(value))
        }
    }
}
