/*
 * Turns a card-submission command into a screen action. Each URI is loaded through the loader, and
 * the resulting files go with the command id to the repository service's verify call. The request
 * outcome becomes either a Retried action with the success toast, or a Selected action carrying an
 * error message.
 */
package com

import com.pellaza.pa.markets.R
import com.ErrorMessages.messageOf as errorMessage
import com.SubmitCardCommand as CardVerifyCommand
import com.dorledor.cardVerification.main.mvu.CardVerificationAction
import com.dorledor.data.cardVerification.models.CardVerifyRequest

class CardVerificationCommandHandler(
    val api: CardRepository,
    val resources: ResourceProvider,
    val loader: ExifLoader
) : CommandHandler<CardVerifyCommand, Any, CardVerificationAction>(CardVerifyCommand::class, false) {
    override suspend fun handleCommand(command: CardVerifyCommand): CardVerificationAction {
        val accountId = api.accountId
        val files = command.uris
            .map {
                // A null from the loader returns from handleCommand itself and skips the network
                // call; this non-local return works because map is inline.
                val file = loader(it)
                    ?: return CardVerificationAction.Selected(resources.getString(R.string.app_toast_general_something_went_wrong))
                file
            }

        val result = api.service
            .verify(accountId.getUpdatedAt(), CardVerifyRequest(command.id, files))

        return when (result) {
            is RequestResult.Success -> CardVerificationAction.Retried(resources.getString(R.string.app_bank_card_check_toast))
            is RequestResult.Failure -> {
                // Fall back to the generic message when the error carries no text
                val message = errorMessage(result.error)
                CardVerificationAction.Selected(
                    message.ifEmpty { resources.getString(R.string.app_toast_general_something_went_wrong) }
                )
            }
        }
    }
}
