/*
 * Answers a transaction-load start command with a funds summary of pending deposits and
 * withdrawals for the current account. It fetches processing operations keyed by account id, picks
 * the current account's list, then sums and formats qualifying amounts. A failed fetch yields a
 * no-op action instead of a summary.
 */
package com

import com.RecentTransactionResponse as Transaction

class BalanceSummaryHandler(val dataSource: PurseRepository, val accountHolder: AccountsRepository) :
    CommandHandler<TransactionLoadAction.Start, TransactionLoadAction, FundsAction>(TransactionLoadAction.Start::class, false) {
    override suspend fun handleCommand(action: TransactionLoadAction.Start): FundsAction {
        return buildSummary()
    }

    suspend fun buildSummary(): FundsAction {
        return when (val transactions = dataSource.transactionService.getProcessingOperations()) {
            is RequestResult.Success -> {
                val transactionsValue = transactions.value as Map<Long, List<Transaction>>
                val account = accountHolder.currentAccount.provider.invoke()
                // With no entry for this account id, both summary fields end up as empty strings
                // through orEmpty.
                val accountTransactions = transactionsValue.get(account.id)
                val legacyCurrencyCodes = CurrencySymbols.legacyCurrencyCodes
                val currencySymbol = CurrencySymbols.getCurrencySymbol(account.currency)
                // Each amount is divided by its scale, so amount 12345 with scale 100 adds 123.45.
                // A sum of exactly zero is dropped, so the field shows empty rather than a
                // formatted zero. Only negative amounts count as withdrawals, so that sum stays
                // negative when formatted.
                val summary = FundsUiState.Summary(
                    pendingDeposit = accountTransactions
                        ?.filter { it.amount > 0 && it.type == Transaction.Type.DEPOSIT && arrayOf(Transaction.Status.IN_PROGRESS, Transaction.Status.IN_PROGRESS_BY_VENDOR, Transaction.Status.NEW).contains(it.status) }
                        ?.sumOf { it.amount.toDouble() / it.scale.toDouble() }
                        ?.takeIf { it != 0.0 }
                        ?.let { AccountCardFormatter.format(it, currencySymbol, true, false, 22) }.orEmpty(),
                    pendingWithdrawal = accountTransactions
                        ?.filter { it.amount < 0 && it.type == Transaction.Type.WITHDRAWAL && arrayOf(Transaction.Status.IN_PROGRESS, Transaction.Status.IN_PROGRESS_BY_VENDOR, Transaction.Status.NEW).contains(it.status) }
                        ?.sumOf { it.amount.toDouble() / it.scale.toDouble() }
                        ?.takeIf { it != 0.0 }
                        ?.let { AccountCardFormatter.format(it, currencySymbol, false, false, 30) }.orEmpty()
                )
                (FundsAction.Data(summary))
            }

            is RequestResult.Failure -> {
                // On failure no summary is emitted, and the previous funds state is left to the
                // action's consumer.
                FundsNoopAction
            }
        }
    }
}
