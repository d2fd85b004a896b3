/*
 * Attaches the partner whose ID arrives in an AttachPartnerCommand to the primary account and
 * turns the outcome into a toast. The ID is parsed first, the API is called, and success yields a
 * resource toast. Failures yield a text toast, using a screen-specific string for known validation
 * reasons and messageOf for everything else.
 */
package com

import com.ErrorMessages.messageOf
import com.pellaza.pa.markets.R

class AttachPartnerCommandHandler(
    private val partnerApi: PartnerApi,
    private val accountProvider: AccountsRepository,
    private val resources: ResourceProvider
) : CommandHandler<AttachPartnerCommand, Any, ToastVariant>(AttachPartnerCommand::class, false) {
    override suspend fun handleCommand(command: AttachPartnerCommand): ToastVariant {
        // A partner ID that is not a valid Long, such as "12a" or an empty string, returns a text
        // toast with no text and never reaches the API or the account repository.
        val id = command.partnerId.toLongOrNull() ?: return ToastVariant.TextToast(null)
        val accountID = accountProvider.primaryAccountLazy.value.id

        // The when must cover both FetchResult branches, because its value is what the method
        // returns.
        return when (val result = partnerApi.attachPartner(id, accountID)) {
            is FetchResult.FetchSuccess -> ToastVariant.ResourceToast(0)
            is FetchResult.Failure -> {
                // Only validation errors are looked up by reason; any other cause, such as a
                // network failure, goes straight to messageOf.
                val text = when (val exception = result.cause) {
                    is VerificationError.ValidationError -> when (exception.error.reason) {
                        ErrorMnemonic.ID_NOT_FOUND -> resources.getString(R.string.app_account_settings_partner_attachment_field_error_id_not_found)
                        ErrorMnemonic.CANNOT_ATTACH_RESTRICTED_PARTNER -> resources.getString(
                            R.string.app_account_settings_partner_attachment_error_restricted_partner
                        )

                        ErrorMnemonic.IB_HAS_A_PARENT_IB -> resources.getString(
                            R.string.app_account_settings_partner_attachment_error_ib_attached_as_client
                        )

                        ErrorMnemonic.CANNOT_ATTACH_TRADING_HISTORY -> resources.getString(
                            R.string.app_account_settings_partner_attachment_error_trading_history
                        )

                        ErrorMnemonic.CANNOT_ATTACH -> resources.getString(
                            R.string.app_account_settings_partner_attachment_error_cannot_attach_general
                        )

                        ErrorMnemonic.CANNOT_ATTACH_TO_ONESELF -> resources.getString(
                            R.string.app_account_settings_partner_attachment_error_to_oneselft
                        )

                        ErrorMnemonic.CANNOT_ATTACH_CARD_UNVERIFIED -> resources.getString(
                            R.string.app_account_settings_partner_attachment_error_card_unverified
                        )

                        // ROOT_PASSWORD_EXPIRED and NONE give null, so the elvis below falls back
                        // to messageOf for them.
                        ErrorMnemonic.ROOT_PASSWORD_EXPIRED -> null
                        ErrorMnemonic.NONE -> null
                    } ?: messageOf(exception)

                    else -> messageOf(exception)
                }
                ToastVariant.TextToast(text)
            }
        }
    }
}
