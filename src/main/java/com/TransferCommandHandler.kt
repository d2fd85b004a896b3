package com

import com.pellaza.pa.markets.R

/**
 * Sends the transfer screen's transfer: the amount as typed, in minor units as the demo top-up reads it, from the
 * sending account to the chosen receiving one. The server's refusal (e.g. past the free balance) is the message shown
 * under the amount. A transfer sent changes the history: the Funds tab reloads it (PurseRepository's update signal).
 */
class TransferCommandHandler(
    private val accountsRepository: AccountsRepository,
    private val resources: ResourceProvider,
    private val transferRepository: InternalTransferRepository,
    private val purseRepository: PurseRepository,
) : CommandHandler<Transfer, Any, TransferScreenEvent>(Transfer::class, false) {

    override suspend fun handleCommand(command: Transfer): TransferScreenEvent {
        val amount = AccountUtils.parseAmount(accountsRepository.currentAccount.provider(), command.amount)
            ?: return TransferScreenEvent.TransferFailed(null)
        return when (val result = transferRepository.transfer(command.fromAccount.id, command.toAccount.id, amount)) {
            is RequestResult.Success -> TransferScreenEvent.TransferSuccess.also { purseRepository.changed() }
            is RequestResult.Failure -> TransferScreenEvent.TransferFailed(
                ErrorMessages.messageOrDefault(resources.getString(R.string.app_toast_general_something_went_wrong), result.cause),
            )
        }
    }
}
