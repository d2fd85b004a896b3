/*
 * Turns a submitted email into a CheckEmailResult. Blank text, or text that fails
 * PatternValidator, yields a non-retryable ValidationError with no network call. Otherwise a trace
 * span is opened on the tracker and the trimmed text goes to the profile service's availability
 * check. A successful request maps to Conflict, while a failure is sorted by handleFailure, where
 * error code 34010 maps to Success.
 */
package com

import com.pellaza.pa.markets.R
import com.dorledor.auth.checkEmail.CheckEmailDestination
import com.dorledor.data.auth.models.CheckEmailAvailabilityRequest
import io.sentry.SpanStatus
import com.ScreenTracer as ScreenTracker
import com.dorledor.auth.checkEmail.CheckEmailResult
import com.dorledor.auth.checkEmail.SubmitEffect

class CheckEmailCommandHandler(
    val repository: AuthRepository,
    val resources: ResourceProvider,
    val navigator: ScreenTracker,
) : CommandHandler<SubmitEffect, Any, CheckEmailResult>(
    SubmitEffect::class,
    false,
) {

    override suspend fun handleCommand(command: SubmitEffect): CheckEmailResult {
        return when {
            // The blank test runs before the pattern test, so whitespace-only input gets the
            // empty-email message, not the invalid-email one.
            command.text.isBlank() -> {
                CheckEmailResult.ValidationError(
                    message = resources.getString(R.string.pa_new_auth_empty_email_error),
                    canRetry = false,
                )
            }

            !PatternValidator.matchesPattern(command.text) -> {
                CheckEmailResult.ValidationError(
                    message = resources.getString(R.string.pa_new_auth_invalid_email_error),
                    canRetry = false,
                )
            }

            else -> {
                navigator.startSpan(CheckEmailDestination::class)
                // The request sends the trimmed text, but both Conflict and Success carry
                // command.text exactly as it was submitted.
                when (val result = repository.profileService.checkEmailAvailability(CheckEmailAvailabilityRequest(command.text.trim()))) {
                    is RequestResult.Success<*> -> CheckEmailResult.Conflict(command.text)
                    is RequestResult.Failure -> handleFailure(command, result.cause)
                }
            }
        }
    }

    /**
     * Closes the span opened in handleCommand with OK or INTERNAL_ERROR. For any code but 34010,
     * the message falls back to the generic string when ErrorMessages.describe returns an empty
     * one. canRetry is true only for a non-null status code inside
     * ValidationErrorCodes.retryableRange, so a null status code gives false.
     */
    private fun handleFailure(command: SubmitEffect, cause: Throwable): CheckEmailResult {
        return when (ErrorCodeExtractor.extractCode(cause)) {
            34010 -> {
                navigator.finish(SpanStatus.OK)
                CheckEmailResult.Success(command.text)
            }

            else -> {
                navigator.finish(SpanStatus.INTERNAL_ERROR)
                val statusCode = ErrorCodeExtractor.extractStatusCode(cause)
                CheckEmailResult.ValidationError(
                    message = ErrorMessages.describe(cause)
                        .ifEmpty { resources.getString(R.string.app_toast_general_something_went_wrong) },
                    canRetry = statusCode != null && statusCode in ValidationErrorCodes.retryableRange,
                )
            }
        }
    }
}
