/*
 * Deactivates a promo code for the primary account and turns the outcome into a result with a
 * localized message. handleCommand delegates to deletePromoCode, which builds the request from the
 * current account id and the command's code.
 */
package com

import com.pellaza.pa.markets.R

class DeletePromoCodeCommandHandler(
    private val resources: ResourceProvider,
    private val repository: PromoCodeRepository,
    private val accountProvider: AccountsRepository,
) : CommandHandler<DeletePromoCodeCommand, Any, DeletePromoCodeResult>(DeletePromoCodeCommand::class, false) {

    override suspend fun handleCommand(command: DeletePromoCodeCommand): DeletePromoCodeResult {
        return deletePromoCode(command as DeletePromoCodeCommand)
    }

    suspend fun deletePromoCode(command: DeletePromoCodeCommand): DeletePromoCodeResult {
        // Requires the primary account flow to hold an Account at call time; any other value fails
        // this cast.
        val accountId = (accountProvider.primaryAccountFlow.valueProvider.invoke() as Account).accountId

        val request = PromoCodeActionRequest(accountId, command.promocode)
        val response = repository.deactivatePromoCode(request)

        // Success puts the promo code into its toast text; Failure takes its message from
        // ErrorMessages, with the generic text as fallback.
        return when (response) {
            is RequestResult.Success -> DeletePromoCodeResult.Success(
                    message = resources.getString(R.string.app_toast_promocode_deleted, command.promocode)
            )
            is RequestResult.Failure -> DeletePromoCodeResult.Failure(
                    message = ErrorMessages.messageOrDefault(
                            resources.getString(R.string.app_toast_general_something_went_wrong),
                            response.cause,
                    )
            )
        }
    }
}
