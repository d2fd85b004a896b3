package com

import com.pellaza.pa.markets.R

/**
 * Checks the transfer screen's amount as it is typed (Calculate): the amount, in minor units as the transfer sends it,
 * against the limits of the transfer service (a partner's account: the external transfers' limits, else the internal
 * ones). The service's refusal (e.g. past the free balance) is the message shown under the amount; the limits carry
 * no amounts, so a taken amount leaves the labels empty.
 */
class CalculateCommandHandler(
    private val accountsRepository: AccountsRepository,
    private val resources: ResourceProvider,
    private val transferRepository: InternalTransferRepository,
) : CommandHandler<Calculate, Any, TransferScreenEvent>(Calculate::class, false) {

    override suspend fun handleCommand(command: Calculate): TransferScreenEvent {
        val amount = AccountUtils.parseAmount(accountsRepository.currentAccount.provider(), command.amount)
            ?: return TransferScreenEvent.CalculationFailed(null)
        val from = command.fromAccount.id
        val to = command.toAccount.id
        val result = if (command.toAccount.tariff.isPartner()) {
            transferRepository.fetchExternalTransferLimit(from, to, amount, false)
        } else {
            transferRepository.fetchInternalTransferLimit(from, to, amount, false)
        }
        return when (result) {
            is RequestResult.Success -> TransferScreenEvent.CalculationResult("", "")
            is RequestResult.Failure -> TransferScreenEvent.CalculationFailed(
                ErrorMessages.messageOrDefault(resources.getString(R.string.app_toast_general_something_went_wrong), result.cause),
            )
        }
    }
}
