/*
 * Handles ChangeConfirmationMethodCommand by sending the chosen method's name, lowercased, to the
 * confirmation API inside a span opened on the navigator, then maps the request result to a
 * ResultState2.
 */
package com

import com.dorledor.more.ui.personal.PersonalDestination
import io.sentry.SpanStatus
import java.util.Locale

class ChangeConfirmationMethodCommandHandler(
    val confirmationRepository: UserLoader,
    val navigator: ScreenTracker

) : CommandHandler<ChangeConfirmationMethodCommand, Any, ResultState2>(
    ChangeConfirmationMethodCommand::class,
    false
) {
    override suspend fun handleCommand(command: ChangeConfirmationMethodCommand): ResultState2 {

        // The span opens before the request and is closed on both outcomes: OK on success and
        // INTERNAL_ERROR on failure.
        navigator.startSpan(
            PersonalDestination::class
        )
        val request = ChangeConfirmationMethodRequest(command.method.name.lowercase(Locale.ENGLISH))
        // Because the when is used as the return value, it must be exhaustive, so Success and
        // Failure are the only cases it has to cover.
        return when (val result = confirmationRepository.api.changeConfirmationMethod(
            RequestContext.of(confirmationRepository.context),
            request
        )) {
            is RequestResult.Success -> {
                navigator.finish(SpanStatus.OK)
                ResultState2.Failed(
                    command.method
                )
            }

            is RequestResult.Failure -> {
                navigator.finish(SpanStatus.INTERNAL_ERROR)
                ResultState2.Empty
            }
        }
    }
}
