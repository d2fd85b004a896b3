/*
 * Handles each ApplyPromoCode command by sending the current account and the command's code name
 * to the use case. A success becomes Applied with a toast text that includes the code name. A
 * failure becomes Failed with a message taken from the cause or a generic fallback.
 */
package com

import com.pellaza.pa.markets.R

class ApplyPromoCodeCommandHandler(
    private val resources: ResourceProvider,
    private val useCase: PromoCodeUseCase,
    private val timeProvider: AppContainer
) : CommandHandler<ApplyPromoCode, Any, PromoCodeAction>(ApplyPromoCode::class, false) {

    override suspend fun handleCommand(command: ApplyPromoCode): PromoCodeAction {
        val account = timeProvider.accountState.provider().account
        val request = ApplyPromoCodeRequest(account, command.name)

        return when (val result = useCase.execute(request)) {
            is RequestResult.Success -> {
                val msg = resources.getFormattedString(R.string.app_toast_promo_code_applied, command.name)
                PromoCodeAction.Applied(msg)
            }
            is RequestResult.Failure -> {
                // The fallback text is resolved on every failure, even when the cause supplies its
                // own message.
                val msg = ErrorMessages.messageOrDefault(
                    resources.getString(R.string.app_toast_general_something_went_wrong),
                    result.cause
                )

                PromoCodeAction.Failed(msg)
            }
        }
    }
}
