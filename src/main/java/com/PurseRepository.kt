/*
 * Fetches purse lists and operation-history pages and caches them under keys that include
 * account.updatedAt, so a new account timestamp misses the older entries. Reads use double-checked
 * locking: look in the cache, take that key's lock, look again, then call the service; only
 * Success results are stored, so failures are fetched again next time. updateTransaction rewrites
 * the cached purse list under the same per-key lock. changed() emits on updateEvents, which
 * updateState exposes as state.
 */
package com

// The purse and operation-history calls are OperationHistoryApi's (verifyPurse, getOperationHistory);
// the cancel/reject calls of the transactions are TransactionApi's.
import com.ApiFactory as ServiceLocator
import com.OrderUpdates as PurseList
import com.RequestResult.Failure
import com.TransactionListResponse as OperationHistoryResponse
import kotlinx.coroutines.sync.withLock

class PurseRepository(serviceLocator: ServiceLocator, private val account: AccountStore) {
    private val purseService = serviceLocator.service<TransactionApi>()

    /** The cancel and reject calls (the transaction details sheet's cancel). */
    val purseApi: TransactionApi get() = purseService
    val transactionService = serviceLocator.service<OperationHistoryApi>()
    private val cache = BonusCache(ConcurrentCache())
    private val updateEvents = EventFlow()
    val updateState = updateEvents.toStateHolder()

    /** Signals that the accounts' operations changed (a transfer sent): the Funds tab's FundsRefreshHandler reloads the history. */
    fun changed() = updateEvents.tryEmit(Unit)

    /** The cached purses and pages (FundsTransactionsPagingCommandHandler empties it on a forced reload). */
    val transactionCache: BonusCache get() = cache

    suspend fun fetchPurses(refresh: Boolean): RequestResult<List<OrderUpdate>> {
        // With updatedAt 42 the key is "purses-42"; a null updatedAt gives "purses-null".
        val key = "purses-" + account.updatedAt

        // A refresh skips the first cache read but still takes the lock, so a refresh and a locked
        // reader of the same key never fetch at once, and a successful result replaces the cached
        // list.
        val purses = if (refresh) {
            cache.lockFor(key).withLock {
                transactionService.verifyPurse(null)
                    .also { if (it is RequestResult.Success) cache.store.put(key, it.value) }
            }
        } else {
            cache.getCached(key) ?: cache.lockFor(key).withLock {
                // Checked again because another coroutine may have filled the entry while this one
                // waited for the lock.
                cache.getCached(key) ?: transactionService.verifyPurse(null)
                    .also { if (it is RequestResult.Success) cache.store.put(key, it.value) }
            }
        }

        // Success is unwrapped to its items list; a Failure passes through unchanged.
        return when (purses) {
            is RequestResult.Success -> RequestResult.Success(purses.value.items)
            is Failure -> purses
        }
    }

    suspend fun fetchTransactions(
        limit: Int,
        listId: Long
    ): RequestResult<OperationHistoryResponse> {
        val key =
            transactionsKey(
                updatedAt = account.updatedAt,
                listId = listId,
                limit = limit
            )
        return cache.getCached(key) ?: cache.lockFor(key).withLock {
            cache.getCached(key) ?: transactionService.getOperationHistory(listId, limit, "createdAt")
                .also { if (it is RequestResult.Success) cache.store.put(key, it.value) }
        }
    }

    suspend fun updateTransaction(id: String, transform: (OrderUpdate) -> OrderUpdate?) {
        val key = "purses-" + account.updatedAt
        cache.lockFor(key).withLock {
            // If nothing is cached for this key, nothing is fetched and the method returns.
            val cached = cache.store.get(key) as PurseList? ?: return
            if (cached.items.none { it.id == id }) return

            val items = mutableListOf<OrderUpdate>()
            for (item in cached.items) {
                // A null from transform drops the item and any other value replaces it, keeping
                // the order: for [a, b, c] with id b and a null result, the list becomes [a, c].
                val candidate = if (item.id == id) transform(item) else item
                candidate?.let(items::add)
            }
            // The put happens under the lock fetchPurses uses, so it cannot interleave with a
            // refresh of the same key.
            cache.store.put(key, PurseList(items = items))
        }
    }

    companion object {
        /**
         * transactionsKey(42, 7, 20) gives "transactions-42-7-20"; a null limit puts the text \d*
         * where the number would be, and a null updatedAt or listId prints as null.
         */
        fun transactionsKey(updatedAt: Long?, listId: Long?, limit: Int?): String {
            return "transactions-$updatedAt-$listId-${limit ?: "\\d*"}"
        }
    }
}
