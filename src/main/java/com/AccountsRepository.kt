/*
 * Keeps the user's accounts in one MutableStateFlow of AccountsResponse and exposes derived
 * StateFlows over it: the item list, the primary account and several aliases of the primary
 * account. loadAccounts fills that state from accountsApi, keeping the accounts that accountFilter
 * accepts and recording the ids of the rejected ones in a set. updateAccount, setLeverage and
 * removeAccount then change the held state after their own requests. fetchCached reads leverages
 * through the shared cache from BaseRepository, with a mutex for each cache key. Sentry
 * breadcrumbs record clears and forced loads.
 */
package com

import com.FetchPolicy as CacheStrategy
import com.LeverageResponse as Leverages
import com.RequestResult.Failure
import com.RequestResult.Success
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/**
 * clockSource supplies the updatedAt value sent with the accounts requests, and it is also exposed
 * as regionSource and session.
 */
class AccountsRepository(
    private val clockSource: AccountStore,
    private val accountFilter: AccountFilter,
    apiFactory: ApiFactory
) : BaseRepository(ConcurrentCache()) {
    val accountsApi: AccountsApi = apiFactory.getService(AccountsApi::class)
    private val accountsState = MutableStateFlow(AccountsResponse())
    /**
     * Follows accountsState, so every change to the state (load, clear, primary selection, item
     * update) changes the primary account that all the aliases below return.
     */
    private val primaryAccountState = accountsState.mapAsStateFlow { it.primaryAccount }
    /**
     * Ids of accounts that the filter rejected on the last successful load; updateAccount reads
     * them to decide whether a missing id is worth logging. It is a copy-on-write set, so it can
     * be read while loadAccounts clears and refills it.
     */
    private val inactiveAccountIds = CopyOnWriteArraySet<Long>()

    val accountsFlow: StateFlow<List<Account>?> = accountsState.mapAsStateFlow { it.items }
    val primaryAccountFlow: StateFlow<Account> = primaryAccountState

    /** The primary account, as the partner attachment reads it (`.value`). */
    val primaryAccountLazy: StateFlow<Account> get() = primaryAccountFlow

    /**
     * Token set by updateAccountToken for the current primary account; null at start, and reset to
     * null when removeAccount selects a new primary.
     */
    private val selectedSourceState = MutableStateFlow<String?>(null)
    val selectedSourceFlow: StateFlow<String?> = selectedSourceState.asStateFlow()

    /** The primary account now (Account(0) while nothing is loaded). */
    fun accountsState(): Account = primaryAccountFlow.value

    /** The signed-in user, as the account restore reads it. */
    val regionSource: AccountStore get() = clockSource

    /** The primary account once one is loaded (null before), as the MT4 account creation waits for it. */
    fun observe(): kotlinx.coroutines.flow.Flow<Account?> = primaryAccountFlow.mapAsStateFlow { it.takeIf { it.id != 0L } }

    /** The accounts loaded so far (none before the first load). */
    fun accounts(): List<Account> = accountsFlow.value.orEmpty()

    /** The primary account now, as the deposit bonus reads it. */
    fun primary(): Account = primaryAccountFlow.value

    fun clearAccounts() {
        // The previous primary id is read before the reset, so the breadcrumb can show both the
        // old and the new value.
        val previousAccountId = primaryAccountFlow.value.accountId
        accountsState.value = AccountsResponse()

        Sentry.addBreadcrumb(Breadcrumb().apply {
            level = SentryLevel.INFO
            category = "accounts"
            message =
                "accounts were cleared, previous primary=$previousAccountId, current=${primaryAccountFlow.value.accountId}"
            type = "clear"
        })
    }

    /**
     * Calls the API only when force is set or no accounts are held. Otherwise it returns the held
     * items with no request; for example, force=false with three items held returns those three. A
     * failure passes the cause on and leaves the state unchanged.
     */
    suspend fun loadAccounts(force: Boolean): RequestResult<List<Account>> {
        val response = accountsState.value
        if (force || response.items.isEmpty()) {
            val updatedAt = clockSource.getUpdatedAt()
            return when (val result = accountsApi.getAccounts(updatedAt)) {
                is Success -> {
                    val span = SpanFactory.startSpan("getAccountsOnSuccess", null)
                    // Splits the items by accountFilter: true goes to mapped and false goes to
                    // inactive. A group that is absent becomes an empty list, so a response with
                    // no items yields two empty lists.
                    val (mapped, inactive) = result.value.items
                        .groupBy { accountFilter.filter(it) }
                        .let { grouped ->
                            val active = grouped[true] ?: emptyList()
                            val inactiveItems = grouped[false] ?: emptyList()
                            active to inactiveItems
                        }
                    // The loaded response replaces the state, keeping only the active accounts
                    accountsState.update {
                        result.value.copy(items = mapped)
                    }

                    // The set is cleared before it is refilled, so ids that are active again, or
                    // gone, no longer count as inactive.
                    inactiveAccountIds.clear()
                    inactive.forEach { inactiveAccountIds.add(it.accountId) }

                    // Only forced loads leave a breadcrumb; the first load of an empty state does
                    // not.
                    if (force) {
                        Sentry.addBreadcrumb(Breadcrumb().apply {
                            level = SentryLevel.INFO
                            category = "accounts"
                            message = "accounts were loaded, current primary=${primaryAccountFlow.value.accountId}"
                            type = "request"
                        })
                    }

                    span.finish()
                    return Success(mapped)
                }

                is Failure -> Failure(result.cause)
            }
        }
        return Success(response.items)
    }

    /**
     * Internal always calls the API and never touches the cache. Partner always calls the API
     * under the key's mutex and stores a success, so it refreshes what Any reads. Any serves the
     * cached item when one is present. Failures are never stored under any strategy.
     */
    suspend fun fetchCached(accountId: Long, cacheStrategy: CacheStrategy): RequestResult<Leverages> {
        return when (cacheStrategy) {
            CacheStrategy.Internal -> {
                accountsApi.getLeverages(accountId)
            }

            CacheStrategy.Partner -> {
                // The key is built from the account id, e.g. "leverages;acc:42" for account 42.
                // Partner and Any build the same key, so they share one entry.
                val cacheKey = "leverages;acc:$accountId"
                val mutex = cache.mutexFor(cacheKey)
                mutex.withLock {
                    val result = accountsApi.getLeverages(accountId)
                    if (result is Success<Leverages>) {
                        cache.store.put(cacheKey, result.value)
                    }

                    result
                }
            }

            CacheStrategy.Any -> {
                val cacheKey = "leverages;acc:$accountId"
                val item = cache.getItem<Leverages>(cacheKey)
                if (item != null) return item
                val mutex = cache.mutexFor(cacheKey)
                mutex.withLock {
                    // Checked again under the lock: a caller that waited while another one loaded
                    // and stored the item returns that item instead of making a second request.
                    val secondAttemptItem = cache.getItem<Leverages>(cacheKey)
                    if (secondAttemptItem != null) return secondAttemptItem
                    val result = accountsApi.getLeverages(accountId)
                    if (result is Success<Leverages>) cache.store.put(cacheKey, result.value)
                    result
                }
            }
        }
    }

    /**
     * Sets the account's leverage; on success the account in the state takes the new leverage (as the
     * stream's settings update does) and its cached leverages are loaded again.
     */
    suspend fun setLeverage(accountId: Long, leverage: Long): RequestResult<Unit> {
        val result = accountsApi.setLeverage(accountId, LeverageChangeRequest(leverage))
        if (result is Success<Unit>) {
            updateAccount(accountId) { it.copy(leverage = leverage) }
            // The result of this refresh is not checked; the caller gets only the result of the
            // set request.
            fetchCached(accountId, CacheStrategy.Partner)
        }
        return result
    }

    /**
     * Sends accountId as the new primary account. On success, only primaryAccountId changes in the
     * state (the items stay) and the selected source is cleared. On failure, the state is left as
     * it is and the cause is passed on.
     */
    suspend fun removeAccount(accountId: Long): RequestResult<Unit> {
        val requestBody = SelectPrimaryAccountBody(accountId)
        val updatedAt = clockSource.getUpdatedAt()
        return when (val result = accountsApi.selectPrimaryAccount(updatedAt, requestBody)) {
            is Failure -> Failure(result.cause)
            is Success -> {
                accountsState.update { response ->
                    response.copy(primaryAccountId = accountId)
                }
                selectedSourceState.update { null }
                Success(Unit)
            }
        }
    }

    /**
     * Inside the state update, replaces the first item whose accountId matches with the result of
     * body. MutableStateFlow.update retries on a concurrent change, so body may run more than
     * once. If no item matches, the state is kept; a debug log is written only when items are
     * loaded and the id is not in the inactive set. For example, an empty list stays silent, an
     * inactive id 7 stays silent, and an unknown id 7 with items held is logged.
     */
    fun updateAccount(accountId: Long, body: (Account) -> Account) {
        accountsState.update { response ->
            val items = response.items
            val index = items.indexOfFirst { it.accountId == accountId }
            if (index >= 0) {
                val newItems = items.toMutableList()
                newItems[index] = body(newItems[index])
                response.copy(items = newItems)
            } else if (items.isNotEmpty() && !inactiveAccountIds.contains(accountId)) {
                Logger3.d(missingAccountLog(accountId, items, this))
                response
            } else {
                response
            }
        }
    }

    fun updateAccountToken(accountId: Long, token: String) {
        // A token for any account other than the current primary is ignored.
        if (primaryAccountFlow.value.accountId == accountId) {
            selectedSourceState.update { token }
        }
    }

    /** The primary account, under the account settings handlers' names. */
    val accountFlow: StateFlow<Account> get() = primaryAccountFlow
    fun primaryAccount(): Account = primaryAccountFlow.value

    /** The session store whose user id the account endpoints take (StateReaders.read). */
    val session: AccountStore get() = clockSource

    /** Generates a new MT password for [accountId] of [userId] (GeneratePasswordCommandHandler). */
    suspend fun generatePassword(userId: Long, accountId: Long): FetchResult<Unit> =
        accountsApi.changePassword(userId, accountId, Unit)
}
