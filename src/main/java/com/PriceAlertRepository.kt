/*
 * Wraps a price alert API with an in-memory cache of the active alert list, keyed by the account's
 * update time, and adds three boolean flags read from preferences and exposed as state flows.
 * Reads go through fetchAlerts, which serves the cached list or fetches and stores it. addAlert
 * and deleteAlert call the API first and then patch the cached list instead of refetching it.
 * Every cache write happens while holding the per-key mutex from store, so concurrent patches and
 * fetches for the same key do not interleave.
 */
package com

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.withLock

class PriceAlertRepository(
    apiFactory: ApiFactory,
    val preferences: KeyValueStore,
    val accountRepository: PriceAlertAccountRepository,
) {
    val memoryCache = ConcurrentStateMap<String, ActivePriceAlertListResponse>()
    val store = BaseRepository.CacheEntry(memoryCache)
    val api = apiFactory.getService<PriceAlertApi>()
    /**
     * Starts from the stored preference, with true passed as the default.
     * animatePriceIconAlertState below is the same flow object.
     */
    val animatePriceIconAlertFlow =
            MutableStateFlow(
                preferences.getBoolean(KEY_ANIMATE_PRICE_ICON_ALERT, true)
            )
    val animatePriceIconAlertState = animatePriceIconAlertFlow
    val deleteWithoutConfirmationFlow =
            MutableStateFlow(
                preferences.getBoolean(KEY_DELETE_NOTIFICATION_WITHOUT_CONFIRMATION, false)
            )
    val deleteWithoutConfirmationState = deleteWithoutConfirmationFlow
    val showOnChartFlow =
        MutableStateFlow(
            preferences.getBoolean(KEY_SHOW_PRICE_ALERT_ON_CHART, true)
        )
    val showOnChartState = showOnChartFlow

    suspend fun addAlert(request: CreatePriceAlertRequest): RequestResult<ActivePriceAlertResponse> {
        val response = api.createAlert(request)
        // Failures are returned unchanged and leave the cache untouched.
        if (response !is RequestResult.Success<ActivePriceAlertResponse>) return response
        val item = response.value
        val cacheKey = cacheKey()
        store.getMutex(cacheKey).withLock {
            val oldState = store.cache[cacheKey] as ActivePriceAlertListResponse?
            if (oldState != null) {
                val data = oldState.copy(items = oldState.items + item)
                if (data !== oldState) {
                    store.cache[cacheKey] = data
                }
            }
        }
        return response
    }

    suspend fun deleteAlert(id: Long): RequestResult<Unit> {
        val response = api.deleteAlert(id)
        // A successful delete drops the alert from the cached list and then falls through to the
        // check below, which returns the success unchanged.
        if (response is RequestResult.Success<Unit>) {
            removeAlertFromCache(id)
        }
        // On this server error code the alert is still dropped from the cache and reported as deleted.
        if (
            response is
            RequestResult.Failure && response.cause.errorCode == 33067003
        ) {
            removeAlertFromCache(id)
            return RequestResult.Success(Unit)
        } else {
            return response
        }
    }

    /**
     * Rebuilds the cached list without any item whose id matches, and does nothing when no list is
     * cached for the current key.
     */
    suspend fun removeAlertFromCache(id: Long) {
        val cacheKey = cacheKey()
        store.getMutex(cacheKey).withLock {
            val oldState = store.cache[cacheKey] as ActivePriceAlertListResponse?
            if (oldState != null) {
                val data =
                    oldState.copy(
                        items =
                            oldState.items.filterNot { item ->
                                return@filterNot id == item.id
                            }
                    )
                if (data !== oldState) {
                    store.cache[cacheKey] = data
                }
            }
        }
    }

    suspend fun getAlert(id: Long): ActivePriceAlertResponse? {
        // Uses the cache-first path, so this can hit the network when nothing is cached. It
        // returns null on a failed fetch or when no alert has this id.
        val alertsResponse = fetchAlerts(false).getOrNull()
        val item = alertsResponse?.items?.firstOrNull { it.id == id }

        return item
    }

    suspend fun fetchAlerts(
        forceRefresh: Boolean
    ): RequestResult<ActivePriceAlertListResponse> {
        val cacheKey = cacheKey()
        // When forceRefresh is true the list is always refetched; otherwise the cached list is
        // preferred.
        val refresh: FetchPolicy = if (forceRefresh) FetchPolicy.Partner else FetchPolicy.Any
        return when (refresh) {
            FetchPolicy.Internal -> api.fetchActiveAlerts(null)
            // Holding the lock across the call keeps a concurrent cache-first read from racing
            // this refetch, and a failed response leaves the previously cached list in place.
            FetchPolicy.Partner ->
                store.getMutex(cacheKey).withLock {
                    val response = api.fetchActiveAlerts(null)
                    if (response is RequestResult.Success) {
                        store.cache[cacheKey] = response.value
                    }
                    response
                }
            FetchPolicy.Any -> {
                val data = BaseRepository.CacheEntry.getCached<ActivePriceAlertListResponse>(store.cache, cacheKey)
                if (data != null) {
                    RequestResult.Success(data)
                } else {
                    store.getMutex(cacheKey).withLock {
                        // Checked again under the lock so concurrent callers fetch only once.
                        store.getItem<ActivePriceAlertListResponse>(cacheKey)
                            ?: api.fetchActiveAlerts(null).also { response ->
                                if (response is RequestResult.Success) {
                                    store.cache[cacheKey] = response.value
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Returns the shared flow for the current key, creating one that starts at null if none
     * exists. putIfAbsent makes concurrent callers end up with the same instance.
     */
    fun getAlertsCache(): StateFlow<ActivePriceAlertListResponse?> {
        val key = cacheKey()
        val flows = memoryCache.flows
        var flow = flows[key]
        if (flow == null) {
            flow = MutableStateFlow(null)
            val existing = flows.putIfAbsent(key, flow)
            if (existing != null) {
                flow = existing
            }
        }
        return flow
    }

    /**
     * For example, an update time of 5 gives activePriceAlerts-5. When that value changes, reads
     * and writes move to a new key and the earlier cached list is no longer consulted.
     */
    fun cacheKey() = "activePriceAlerts-${accountRepository.getUpdatedAt()}"

    suspend fun getAlertsPage(page: Long?): RequestResult<List<ActivePriceAlertResponse>> {
        // Requests one page of alert history with a page size of 20, bypassing the cache, and
        // unwraps the items on success.
        val response = api.fetchAlertHistory(null, page, 20L)
        return when (response) {
            is RequestResult.Success -> RequestResult.Success(response.value.items)
            is RequestResult.Failure -> response
        }
    }

    /**
     * Persists the flag first and then publishes it on the flow, so collectors see the new value.
     */
    fun setDeleteWithoutConfirmation(value: Boolean) {
        preferences.putBoolean(value, false, KEY_DELETE_NOTIFICATION_WITHOUT_CONFIRMATION)
        deleteWithoutConfirmationFlow.value = value
    }

    companion object {
        private const val KEY_ANIMATE_PRICE_ICON_ALERT = "key_animate_price_icon_alert"
        private const val KEY_DELETE_NOTIFICATION_WITHOUT_CONFIRMATION =
                "key_delete_price_alert_without_confirmation"
        private const val KEY_SHOW_PRICE_ALERT_ON_CHART = "key_show_price_alert_on_chart"
    }
}
