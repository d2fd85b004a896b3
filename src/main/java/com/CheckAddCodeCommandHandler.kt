/*
 * Verifies a confirmation code for a new phone number against the server, using the country code,
 * number and hash kept in the shared phone verification session. On success it refreshes the
 * account, clears the session hash, navigates back and returns a success event carrying a toast
 * text; otherwise it returns a validation or general failure event.
 */
package com

import com.ErrorMessages.messageOf
import com.PhoneVerificationNavigator as Navigator
import com.PhoneVerificationSession as Form
import com.pellaza.pa.markets.R

class CheckAddCodeCommandHandler(
    val resources: ResourceProvider,
    val form: Form,
    val navigator: Navigator,
    val api: UserLoader
) : CommandHandler<CheckAddCodeParams, Any, EnterConfirmationCodeEvent>(CheckAddCodeParams::class, false) {
    /**
     * Public entry point that only delegates to handleCommand, so both paths behave the same.
     */
    suspend fun handle(command: CheckAddCodeParams): EnterConfirmationCodeEvent {
        return handleCommand(command)
    }

    override suspend fun handleCommand(command: CheckAddCodeParams): EnterConfirmationCodeEvent {
        val phoneCode = form.phoneCode
        val phoneNumber = form.phoneNumber
        // If either the phone code or the number is missing from the session, no request is sent
        // and a Failure with a null message is returned.
        return if (phoneCode != null && phoneNumber != null) {
            // A missing session hash is sent as an empty string instead of stopping the request.
            val verificationResult = api.client.checkCode(
                CheckCodeRequest(
                    countryCode = phoneCode,
                    accountUpdatedAt = api.accountState.accountUpdatedAt,
                    verificationCode = command.code,
                    hash = form.hash ?: "",
                    newPhoneNumber = phoneNumber
                )
            )
            when (verificationResult) {
                is RequestResult.Success -> {
                    // The account is refreshed before the hash is cleared and the screen is left.
                    api.refreshAccount(
                        showLoading = true,
                        includeNotifications = true
                    )
                    form.hash = null
                    navigator.navigateBack()
                    EnterConfirmationCodeEvent.Success(resources.getString(R.string.app_new_phone_number_saved_toast))
                }
                is RequestResult.Failure -> {
                    // Validation errors become ValidationFailure; every other cause becomes a
                    // general Failure, both carrying the text from messageOf.
                    when (val err = verificationResult.cause) {
                        is VerificationError.ValidationError -> {
                            EnterConfirmationCodeEvent.ValidationFailure(messageOf(err))
                        }
                        else -> {
                            EnterConfirmationCodeEvent.Failure(messageOf(err))
                        }
                    }
                }
            }
        } else {
            EnterConfirmationCodeEvent.Failure(null)
        }
    }
}
