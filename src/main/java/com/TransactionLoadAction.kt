/*
 * Lists every action the transaction loading flow can receive; objects stand for signals with no
 * data, while classes carry a loaded list, a force flag or paging input.
 */
package com

sealed interface TransactionLoadAction {
    class TransactionsLoaded(val transactions: List<FundsUiState.Transaction>) : TransactionLoadAction
    object Refresh : TransactionLoadAction
    object Retry : TransactionLoadAction
    object Dismiss : TransactionLoadAction
    object Cancel : TransactionLoadAction
    object Back : TransactionLoadAction
    object Close : TransactionLoadAction
    /**
     * The force flag is false unless a caller sets it.
     */
    class ForcedReload(val force: Boolean = false) : TransactionLoadAction
    object Start : TransactionLoadAction

    data class LoadTransactions(
        val page: Int,
        val currentTransactions: List<FundsUiState.Transaction>,
        val forceReload: Boolean
    ) : TransactionLoadAction
}
