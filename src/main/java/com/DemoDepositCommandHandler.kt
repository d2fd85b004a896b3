/*
 * Turns the entered demo deposit amount into a deposit API call for the current account and maps
 * the outcome to Done or to an Error carrying a user-facing message.
 */
package com

import com.pellaza.pa.markets.R
import com.ErrorMessages.messageOf as getErrorMessage

class DemoDepositCommandHandler(
    val depositRepository: DemoDepositRepository,
    val fundsProvider: AccountsRepository,
    val resources: ResourceProvider,
    val sessionProvider: AccountStore,
) : CommandHandler<DemoDepositCommand, Any, DemoDepositAction>(DemoDepositCommand::class, false) {

    override suspend fun handleCommand(command: DemoDepositCommand): DemoDepositAction {
        // With no current session the id falls back to 0, and the request is still sent.
        val sessionId = sessionProvider.currentSession()?.id ?: 0L
        val account = fundsProvider.currentAccount.provider()
        // An amount the parser rejects returns the empty-field error before any request is made.
        val amount = AccountUtils.parseAmount(account, command.amount)
            ?: return DemoDepositAction.Error(resources.getString(R.string.app_funds_bottomsheet_demo_add_funds_field_empty_error))

        val depositResult = depositRepository.api.deposit(
            sessionId = sessionId,
            accountId = account.id,
            request = DemoDepositRequest(amount)
        )

        return when (depositResult) {
            is RequestResult.Success -> DemoDepositAction.Done

            is RequestResult.Failure -> {
                // An empty mapped message falls back to the generic error string.
                val message = getErrorMessage(depositResult.cause)
                DemoDepositAction.Error(
                    if (message.isEmpty()) resources.getString(R.string.app_toast_general_something_went_wrong) else message
                )
            }
        }
    }
}
