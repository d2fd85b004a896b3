/*
 * Turns a paged transaction-load command into a list action. It reads the active account, clears
 * the cached transaction items when a reload is forced, then fetches the requested page. A
 * non-empty page is mapped to UI items and merged with the caller's current items, keeping the
 * fresh copy of any shared id. The merged list is sorted newest first and returned in a Batch. An
 * empty page yields Open and a failed request yields Hide, and loading page 1 also refreshes the
 * purses.
 */
package com

import com.FundsUiState as FundsListItem

class FundsTransactionsPagingCommandHandler(
    @JvmField val store: PurseRepository,
    @JvmField val sessionProvider: AccountsRepository,
    @JvmField val formatter: ResourceProvider,
    @JvmField val eventSink: ClockProvider
) : CommandHandler<TransactionLoadAction.LoadTransactions, TransactionLoadAction, FundsAction>((TransactionLoadAction.LoadTransactions::class.java).kotlin, false) {

    suspend fun handle(command: TransactionLoadAction.LoadTransactions): FundsAction =
        handleCommand(command)

    override suspend fun handleCommand(command: TransactionLoadAction.LoadTransactions): FundsAction {
        // The account is resolved first because its id goes into the fetch below.
        val account = sessionProvider.activeAccount.provider()

        // The cache is cleared before the fetch, so the request runs against an emptied
        // transaction cache.
        if (command.forceReload) {
            store.transactionCache.items.clear()
        }

        val result = store.fetchTransactions(command.page, account.accountId)

        return when (result) {
            is RequestResult.Success -> {
                val data = result.value
                // An empty page returns Open without using currentTransactions, even when this is
                // a forced reload.
                if (data.items.isEmpty()) {
                    FundsAction.Open.INSTANCE
                } else {
                    val newItems = data.items
                        .asSequence()
                        .mapNotNull { it.toEntity() }
                        .map { it.toUiState(formatter) }
                        .toList()
                    // A set of the fresh ids lets the filter below keep only earlier items the new
                    // page does not replace.
                    val newIds = newItems.map { it.id }.toSet()

                    // Earlier items missing from the fresh page are kept with their date label rebuilt
                    val previousItems = command.currentTransactions
                        .filter { !newIds.contains(it.id) }
                        .map { it.copy(formattedDate = FundsListItem.Transaction.formatDate(formatter, it.timestamp)) }

                    // For example, fresh ids {5, 3} plus earlier ids {3, 1} give 5, new 3 and 1,
                    // ordered by timestamp with the newest first.
                    val mergedItems = (newItems + previousItems)
                        .sortedWith(compareByDescending { it.timestamp })

                    // Refresh purses once the first page has been loaded
                    if (command.page == 1) {
                        store.fetchPurses(true)
                    }

                    // The last flag is true once page reaches pageAmount, so page 3 of 3 gives
                    // true and page 2 of 3 gives false.
                    FundsAction.Batch(
                        command.page,
                        mergedItems,
                        data.pageAmount <= command.page
                    )
                }
            }
            is RequestResult.Failure -> FundsAction.Hide.INSTANCE
        }
    }
}
