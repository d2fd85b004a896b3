/*
 * Sends a billing address change for the active account and turns the outcome into a TokenSource
 * for the screen. Success refreshes the account and yields ConfirmAction. Server validation errors
 * on the zipcode, city or address field yield a PairAction. Any other failure, or a missing
 * account, yields a StringAction with a message.
 */
package com

import com.pellaza.pa.markets.R

class AddressChangeCommandHandler(
    val addressRepository: AddressRepository,
    val accountProvider: AccountStore,
    val resources: ResourceProvider,
    val delayer: UserLoader
) : CommandHandler<AddressChange, Any, TokenSource>(AddressChange::class, false) {

    override suspend fun handleCommand(command: AddressChange): TokenSource {
        val active = accountProvider.getActiveAccount()
        // With no active account or no account ID, the API is never called and the generic error
        // text is returned.
        val accountId = active?.accountId
            ?: return TokenSource.StringAction(resources.getString(R.string.app_toast_general_something_went_wrong))
        val request = ChangeAddressRequest(billingAddress = command.address)
        return when (val result = addressRepository.api.changeAddress(accountId, request)) {
            is RequestResult.Success -> {
                // The account refresh is started before ConfirmAction is returned.
                delayer.refreshAccount(true, true)

                TokenSource.ConfirmAction.INSTANCE
            }

            is RequestResult.Failure -> {
                val throwable = result.cause
                if (throwable is VerificationError.ValidationError) {
                    val zipcodeMessage = throwable.findMessage("billingAddress.Zipcode")
                    val cityMessage = throwable.findMessage("billingAddress.City")
                    val addressMessage = throwable.findMessage("billingAddress.Address")
                    // One non-empty field message is enough for PairAction. The other two are
                    // passed as found, so a zipcode error alone gives PairAction(zipcodeMessage,
                    // cityMessage, addressMessage) with the last two null or empty.
                    if (!zipcodeMessage.isNullOrEmpty() || !cityMessage.isNullOrEmpty() || !addressMessage.isNullOrEmpty()) {
                        TokenSource.PairAction(
                            zipcodeMessage,
                            cityMessage,
                            addressMessage
                        )
                    } else {
                        // A validation error with no message on these three fields falls back to
                        // its own message, or to the generic text if that is empty.
                        TokenSource.StringAction(
                            throwable.asMessage().ifEmpty {
                                resources.getString(R.string.app_toast_general_something_went_wrong)
                            }
                        )
                    }
                } else {
                    val message = throwable.asMessage().ifEmpty {
                        resources.getString(R.string.app_toast_general_something_went_wrong)
                    }
                    TokenSource.StringAction(message)
                }
            }
        }
    }
}
