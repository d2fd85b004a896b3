/*
 * Replaces a changed transaction in every cached transaction list whose key matches the pattern
 * for the current account and the transaction's account. Afterwards it emits the transaction once
 * on transactionUpdates if any entry was rewritten. Each key is edited under its own mutex, which
 * the finally block releases even when reading or casting throws.
 */
package com

public suspend fun TransactionsRepo.updateTransactionInCache(transaction: Transaction): Unit {
    val keys = (cache.entries.snapshotKeys() as Iterable<Any?>).filter { key ->
        val pattern = TransactionsRepo.transactionsKey(
            AccountIds.current(accountProvider),
            transaction.accountId,
            null
        )
        // The pattern is built again for each key and used as a regex, so any metacharacters in it
        // take effect; a key matches if the pattern occurs anywhere in its string form.
        Regex(pattern).containsMatchIn(key.toString())
    }
    var updated = false
    for (key in keys) {
        val store = cache
        val mutex = store.mutexFor(key)
        mutex.lock()
        val updateResult = try {
            val currentValue = store.entries.get(key)
            if (currentValue != null) {
                var response = currentValue as TransactionListResponse
                val items = response.items
                if (items.any { it.id == transaction.id }) {
                    val updatedItems = ArrayList(items)
                    val index = updatedItems.indexOfFirst { it.id == transaction.id }
                    // Removing and inserting at the same index keeps the transaction's position in
                    // the list.
                    updatedItems.removeAt(index)
                    updatedItems.add(index, transaction)
                    response = response.copy(items = updatedItems)
                }
                // Identity check: the response object changes only when an item was replaced, so
                // lists without the transaction report SAME_IGNORED and are not written back.
                if (response !== currentValue) {
                    store.entries.put(key, response)
                    KeyedCache.UpdateTypeList.UPDATED
                } else {
                    KeyedCache.UpdateTypeList.SAME_IGNORED
                }
            } else {
                KeyedCache.UpdateTypeList.KEY_NOT_FOUND
            }
        } finally {
            mutex.unlock(null)
        }
        if (updateResult == KeyedCache.UpdateTypeList.UPDATED) {
            // Every matching key is updated; only one emit happens, after the loop.
            updated = true
        }
    }
    if (updated) {
        transactionUpdates.emit(transaction)
    }
}
