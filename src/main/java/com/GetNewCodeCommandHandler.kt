/*
 * Asks the backend for a new phone confirmation code, or removes the number when the command's
 * action is REMOVE_NUMBER, and maps the result to an EnterConfirmationCodeEvent. The resend path
 * needs both phoneNumberId and referenceId from the session, and returns an error event without a
 * request if either is null. On success, both paths store the returned hash in the session and
 * start the resend timer, so the timeout always comes from the server response.
 */
package com

import com.PhoneVerificationNavigator as Navigator
import com.PhoneVerificationSession as Form
import com.pellaza.pa.markets.R
import kotlin.time.Duration.Companion.milliseconds

class GetNewCodeCommandHandler(
    val resources: ResourceProvider,
    val sessionState: Form,
    val resendTimer: Navigator,
    val phoneApi: UserLoader
) : CommandHandler<GetNewCodeCommand, Any, EnterConfirmationCodeEvent>(GetNewCodeCommand::class, false) {

    override suspend fun handleCommand(command: GetNewCodeCommand): EnterConfirmationCodeEvent {
        val resendResult = if (command.action == PhoneCodeAction.REMOVE_NUMBER) {
            phoneApi.userRepository
                .removePhoneNumber(RemovePhoneNumberRequest())
        } else {
            val phoneNumberId = sessionState.phoneNumberId
            val hash = sessionState.referenceId

            if (phoneNumberId == null || hash == null) {
                return EnterConfirmationCodeEvent.Error(resources.getString(R.string.app_phone_number_screen_failed_send_code_toast))
            }

            val model = SendCodeRequest(
                phoneId = phoneNumberId,
                userUpdatedAt = phoneApi.userId.getUpdatedAt(),
                referenceId = hash
            )

            phoneApi.userRepository.requestCode(model)
        }

        return when (resendResult) {
            is RequestResult.Failure -> {
                val message = ErrorMessages.messageOf(resendResult.cause)

                // ifBlank falls back to the send-code toast for empty and whitespace-only messages
                // alike.
                EnterConfirmationCodeEvent.Error(
                    message
                        .ifBlank {
                            resources.getString(R.string.app_phone_number_screen_failed_send_code_toast)
                        }
                )
            }
            is RequestResult.Success -> {
                // Update reference hash with a new one
                sessionState.referenceHash = resendResult.value.hash

                // The millisecond count becomes a Duration, so 30000 starts a 30-second timer.
                val timeout = resendResult.value.timeoutMillis

                // Start timer for a new request
                resendTimer.start(
                    timeout.milliseconds
                )
                EnterConfirmationCodeEvent.CodeSent
            }
        }
    }
}
