/*
 * Checks an email typed on the correction screen and turns the outcome into an
 * EmailCorrectionIntent. Local checks run first: blank input, then a PatternValidator match. Each
 * of them returns a ShowError without any network call. Only input that passes both starts a
 * screen span and calls checkEmailAvailability. The span is finished in both result branches, so
 * every started span is closed.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.auth.emailCorrection.EmailCorrectionDestination
import com.dorledor.data.auth.models.CheckEmailAvailabilityRequest
import io.sentry.SpanStatus
import com.ScreenTracer as ScreenTracker
import com.VerificationError as ApiException

class EmailCorrectionCheckCommandHandler(
    val authRepository: RegistrationRepository,
    val resources: ResourceProvider,
    val flowTracker: ScreenTracker
) : CommandHandler<CheckEmailCommand, Any, EmailCorrectionIntent>(CheckEmailCommand::class, false) {

    override suspend fun handleCommand(command: CheckEmailCommand): EmailCorrectionIntent {
        val email = command.email

        if (email.isBlank()) {
            return EmailCorrectionIntent.ShowError(resources.getString(R.string.pa_new_auth_empty_email_error))
        }

        val pattern = PatternValidator.matchesPattern(email)

        if (!pattern) {
            return EmailCorrectionIntent.ShowError(resources.getString(R.string.pa_new_auth_invalid_email_error))
        }

        flowTracker.startSpan(EmailCorrectionDestination::class)

        // The request sends the trimmed email, while both checks above saw the raw string.
        val result = authRepository.profileService.checkEmailAvailability(
            CheckEmailAvailabilityRequest(
                email = email.trim(),
            ),
        )

        return when (result) {
            is RequestResult.Success -> {
                flowTracker.finishSpan(SpanStatus.OK)

                EmailCorrectionIntent.EmailAvailable
            }
            is RequestResult.Failure -> {
                // Every failure, including the already-used case below, finishes the span as
                // INTERNAL_ERROR.
                flowTracker.finishSpan(SpanStatus.INTERNAL_ERROR)

                val error = result.cause

                // Only a LogicError whose inner error carries gRPC code 34010 counts as already
                // used; a null inner error or any other cause goes to the message branch.
                val isExistingError =
                    error is ApiException.LogicError &&
                        error.error?.gRPCErrorCode == 34010

                if (isExistingError) {
                    EmailCorrectionIntent.EmailAlreadyUsed
                } else {
                    val message = ErrorMessages.messageOf(error).let {
                        // Fall back to a generic message when the error has none
                        it.ifEmpty { resources.getString(R.string.app_toast_general_something_went_wrong) }
                    }
                    EmailCorrectionIntent.ShowError(message)
                }
            }
        }
    }
}
