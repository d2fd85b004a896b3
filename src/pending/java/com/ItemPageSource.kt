/*
 * Handles transaction commands: load runs LoadItemsBlock inside a coroutine scope. The helpers
 * fetch one transaction by timestamp and read a number from its reference. fetchItem tries the
 * cached transactions first and falls back to the transaction service.
 */
package com

import java.text.SimpleDateFormat
import kotlinx.coroutines.coroutineScope

class ItemPageSource(
    val repository: AccountsRepository,
    val cache: PurseRepository,
    val sessionProvider: CountrySelectionStore,
    val settingsStore: AppContext2,
    val logger: AppLogger,
    val formatter: AmountFormatter,
    val resultHolder: BonusInteractor,
    
    ) : CommandHandler<TransactionCommand, Any, TransactionEvent>(TransactionCommand::class, false) {
    
    /**
     * The shared format is cloned before its time zone is set, so the app zone applies only to
     * this copy.
     */
    val dateFormat = (DateFormats.dayMonthNameTime.clone() as SimpleDateFormat).apply {
        timeZone = TimeZones.appZone
    }
    
    override suspend fun load(commandCtx: TransactionCommand): Any? = coroutineScope(LoadItemsBlock(this, commandCtx, null))
    
    suspend fun fetchItem(ts: Long): TransactionItem? {
        val session = sessionProvider.currentSession()
        // Without a session, the cache is queried with login 0.
        val sessionLogin = session?.login ?: 0L
        val accountId = repository.primaryAccountFlow.valueProvider().id
        // A cached item must match both the account and the timestamp. The service is called only
        // on a miss.
        val transactionResult = cache.getTransactions(sessionLogin, accountId)
            .firstOrNull { it.accountId == accountId && it.timestamp == ts }
            ?.let { FetchResult.FetchSuccess(it) }
            ?: cache.transactionService.fetchTransactions(ts, accountId)
        return when (transactionResult) {
            is FetchResult.FetchSuccess -> transactionResult.value
            is FetchResult.Failure -> null
        }
    }
    
    // Third "-"-separated part of the reference as a number, -1 if there is none
    fun parseNumericSuffix(item: TransactionItem): Long {
        // For example, "A-B-42" gives 42 and "A-B" gives -1. A third part that is not a whole
        // number makes toLong throw.
        return item.reference.split("-").getOrNull(2)?.toLong() ?: -1L
    }
}
