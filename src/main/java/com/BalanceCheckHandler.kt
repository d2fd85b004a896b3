/*
 * Answers a retry of transaction loading by asking the repository whether the current account may
 * transfer internally and wrapping the answer in a funds filter action. A failed request becomes a
 * filter of false.
 */
package com

class BalanceCheckHandler(
    val balanceSource: AccountStore,
    val accountRepository: InternalTransferRepository,
    val clock: ClockProvider
) : CommandHandler<TransactionLoadAction.Retry, TransactionLoadAction, FundsAction>(
    TransactionLoadAction.Retry::class,
    false
) {
    override suspend fun handleCommand(command: TransactionLoadAction.Retry): FundsAction = checkBalance()

    suspend fun checkBalance(): FundsAction {
        val account = balanceSource.currentAccount()
        // With no current account, the id falls back to 0L, and that id is still sent to the
        // repository.
        val accountId = account?.accountId ?: 0L
        return when (val result = accountRepository.canTransferInternally(accountId, FetchPolicy.Any)) {
            is RequestResult.Success -> FundsAction.Filter(result.value as Boolean)
            is RequestResult.Failure -> FundsAction.Filter(false)
        }
    }
}
