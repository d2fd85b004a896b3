/*
 * Registers a user from a RegistrationCommand and turns the repository's FetchResult into a
 * RegistrationResult, tracing the attempt as a span. handleCommand starts a span keyed by
 * RegistrationDestination before the repository call and finishes it on every branch. Validation
 * messages for email or password become Invalid. Other failures become Error, carrying the cause's
 * message or a generic string resource. A successful fetch becomes Success.
 */
package com

import com.DomainController as DomainState
import com.MaintenanceNavigator as LazyValueProvider
import com.ScreenTracer as ScreenTracker
import com.pellaza.pa.markets.R
import com.pellaza.serviceData.api.models.DomainResponse
import com.dorledor.auth.registration.RegistrationDestination
import io.sentry.SpanStatus

class RegistrationCommandHandler(
    val repository: RegistrationRepository,
    val resources: ResourceProvider,
    val domainStore: DomainState,
    val paramsProvider: LazyValueProvider,
    val tracer: ScreenTracker
) : CommandHandler<RegistrationCommand, Any, RegistrationResult>(RegistrationCommand::class, false) {
    override suspend fun handleCommand(command: RegistrationCommand): RegistrationResult {
        tracer.startSpan(RegistrationDestination::class)
        // domainStore.state.value must hold a DomainResponse here, or the cast throws before the
        // repository is called. The country is sent as its codeA3 code, or as null when the
        // command has no country.
        val result = repository.register(
            email = command.email,
            captchaToken = (domainStore.state.value as DomainResponse).location,
            password = command.password,
            country = command.country?.codeA3,
            promoCode = null,
            extraData = paramsProvider.type(),
            referralParams = paramsProvider.receiver()
        )
        return when (result) {
            is FetchResult.Failure -> {
                val cause = result.cause
                // When either field has a message, a validation error becomes Invalid so each
                // field can show its own text. Otherwise it ends in the same kind of Error as any
                // other failure.
                if (cause is VerificationError.ValidationError) {
                    tracer.finish(SpanStatus.INTERNAL_ERROR)

                    val emailMessage = ErrorMessages.findMessage(cause, "email")
                    val passwordMessage = ErrorMessages.findMessage(cause, "password")
                    // isNullOrEmpty treats null and "" alike, so a validation error with an email
                    // message of "" and a null password message still goes to Error.
                    if (!emailMessage.isNullOrEmpty() || !passwordMessage.isNullOrEmpty()) {
                        tracer.finish(SpanStatus.INVALID_ARGUMENT)
                        RegistrationResult.Invalid(
                            emailMessage,
                            passwordMessage,
                            false
                        )
                    } else {
                        val failMessage = ErrorMessages.messageOf(cause)
                        RegistrationResult.Error(
                            if (failMessage.isEmpty()) {
                                resources.getString(R.string.app_toast_general_something_went_wrong)
                            } else {
                                failMessage
                            }
                        )
                    }
                } else {
                    tracer.finish(SpanStatus.INTERNAL_ERROR)
                    val failMessage = ErrorMessages.messageOf(cause)
                    RegistrationResult.Error(
                        if (failMessage.isEmpty()) {
                            resources.getString(R.string.app_toast_general_something_went_wrong)
                        } else {
                            failMessage
                        }
                    )
                }
            }

            is FetchResult.FetchSuccess -> {
                tracer.finish(SpanStatus.OK)
                RegistrationResult.Success
            }
        }
    }
}
