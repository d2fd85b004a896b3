/*
 * Requests an OTP for a newly entered phone number: parses the number for the user's country,
 * sends a code request and maps the outcome to a UI action. On success it starts the resend timer
 * and stores the returned hash and the parsed parts in the shared session form. A failure becomes
 * a field error, a general error or a fallback toast text.
 */
package com

import android.content.Context
import com.PhoneVerificationNavigator as Navigator
import com.PhoneVerificationSession as Form
import com.UserState as UserInfo

import com.pellaza.pa.markets.R

import kotlin.time.Duration.Companion.milliseconds

class RequestOtpCodeCommandHandler(
    val store: UserLoader,
    val phoneNumberHolder: Form,
    val delayer: Navigator,
    val resources: ResourceProvider,
    val context: Context,
) : CommandHandler<EnterNewPhoneNumberCommand.RequestOtpCode, EnterNewPhoneNumberCommand, Action2>(
    EnterNewPhoneNumberCommand.RequestOtpCode::class,
    false,
) {

    override suspend fun handleCommand(command: EnterNewPhoneNumberCommand.RequestOtpCode): Action2 {

        // A parse failure, or user state that is not a UserState, is thrown inside the try and
        // turns into a ShowError.
        val uniqueCode = try {
            CompatUtils.getInstance(context).parse(
                command.phone,
                (store.userInfoState.value as UserInfo).countryIsoCode
            )
        } catch (e: Exception) {
            return Action2.ShowError(e.localizedMessage ?: "")
        }
        val uniqueNumbersLeft = uniqueCode.countryCode
        val requestMillisecondsTimeout = uniqueCode.nationalNumber.toString()
        return when (val result = store.userRepository.requestCode(
            RequestCodeRequest(
                uniqueHash = AccountIds.getUpdatedAt(store.userId),
                uniqueNumbersLeft = uniqueNumbersLeft,
                requestCount = requestMillisecondsTimeout,
            )
        )) {
            is RequestResult.Failure -> {
                val error = result.cause
                // Errors that are not a VerificationError are wrapped as GeneralError, so a
                // message for the phoneNumber field can still be looked up.
                val resultMessage = ErrorMessages.findMessage(
                    error as? VerificationError ?: VerificationError.GeneralError(error),
                    "phoneNumber",
                )
                if (!resultMessage.isNullOrEmpty()) {
                    return Action2.ShowPhoneNumberError(resultMessage)
                }
                // A blank general message falls back to the string resource.
                val saveErrorMessage = ErrorMessages.messageOf(error).takeIf { it.isNotBlank() }
                return Action2.ShowError(
                    saveErrorMessage ?: resources.getString(R.string.app_phone_number_screen_failed_send_code_toast)
                )
            }

            is RequestResult.Success -> {
                val response = result.value
                // The timer runs for the timeout the response gives in milliseconds, e.g. 60000
                // gives one minute.
                delayer.startTimer(response.requestMillisecondsTimeout.milliseconds)
                phoneNumberHolder.hash = response.hash
                phoneNumberHolder.uniqueNumbersLeft = uniqueNumbersLeft
                phoneNumberHolder.requestMillisecondsTimeout = requestMillisecondsTimeout
                return Action2.CodeSent
            }
        }
    }

}
