/*
 * Keeps each account's deposit bonus list and bonus info in an in-memory cache, loads them through
 * the bonus API on demand and patches them as updates arrive. Every key joins appConfig.accountId
 * with the account id. Writers change an entry inside bonusCache.edit and return a CacheResult.
 * They emit the stored value on a shared flow only when an entry was created or replaced. The
 * fetch methods either read the cache first or always go to the API, and they store only
 * successful responses.
 */
package com

import com.FetchPolicy as CachePolicy
import com.booleanPreference as boolean
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DepositBonusRepository(
    apiFactory: ApiFactory,
    otherKv: KeyValueStore,
    val appConfig: AccountStore,
) {
    private val depositBonusApi = apiFactory.getService<DepositBonusApi>()
    /**
     * Holds both lists and info entries, which are told apart by key prefix.
     */
    val bonusCache = BonusCache(ConcurrentCache())
    /**
     * Stored through a storage prefixed with "deposit_bonus", and reads false until it is first
     * set.
     */
    var wasBannerClosed: Boolean by PrefixedStorage(otherKv, "deposit_bonus").boolean(false)
    /**
     * Built with default settings, so nothing is replayed or buffered: emit waits for the current
     * collectors, and a value emitted with none is lost.
     */
    private val bonusesFlow = MutableSharedFlow<DepositBonusList>()
    private val bonusInfoFlow = MutableSharedFlow<DepositBonusInfoResponse>()
    val bonuses = bonusesFlow.asSharedFlow()
    val bonusInfo = bonusInfoFlow.asSharedFlow()

    suspend fun updateDepositBonuses(accountId: Long, lastUpdate: DateTime) {
        val key = depositBonusesKey(appConfig.accountId, accountId)

        var newList: DepositBonusList? = null

        // newList is assigned inside the edit lambda and read after edit returns, so the emitted
        // value is the one that was stored.
        val cacheResult = bonusCache.edit(key) {
            val cachedList = get<DepositBonusList>()
            if (cachedList == null) {
                return@edit CacheResult.KEY_NOT_FOUND
            }

            // Keeps the cached bonuses and replaces only the date passed as expirationDateFull.
            val new = DepositBonusList(expirationDateFull = lastUpdate, bonuses = cachedList.bonuses)
            newList = new
            if (new !== cachedList) {
                put(new)
                CacheResult.UPDATED
            } else {
                CacheResult.SAME_IGNORED
            }
        }

        when (cacheResult) {
            CacheResult.KEY_NOT_FOUND -> {
                // With nothing cached, this starts an entry from the date alone, and writes and
                // emits it outside edit.
                val initial = DepositBonusList(lastUpdate)
                bonusCache.put(key, initial)
                bonusesFlow.emit(initial)
            }
            CacheResult.UPDATED -> newList?.let { bonusesFlow.emit(it) }
            else -> Unit
        }
    }

    suspend fun addBonus(accountId: Long, bonus: DepositBonus) {
        val key = depositBonusesKey(appConfig.accountId, accountId)

        var newList: DepositBonusList? = null
        val cacheResult = bonusCache.edit(key) {
            val cachedList = get<DepositBonusList>()
            if (cachedList == null) {
                return@edit CacheResult.KEY_NOT_FOUND
            }

            // A bonus already present (same transaction) leaves the cached list untouched
            val new = if (cachedList.bonuses.none { it.transactionId == bonus.transactionId }) {
                // The new bonus goes first: a cached [b2, b1] plus b3 gives [b3, b2, b1].
                val newBonusList = ArrayList<DepositBonus>().apply {
                    add(bonus)
                    addAll(cachedList.bonuses)
                }
                // The cached lastUpdate is carried over as expirationDateFull.
                DepositBonusList(expirationDateFull = cachedList.lastUpdate, bonuses = newBonusList)
            } else {
                // Returning the same instance makes the identity check below choose SAME_IGNORED,
                // so nothing is written or emitted.
                cachedList
            }

            newList = new
            if (new !== cachedList) {
                put(new)
                CacheResult.UPDATED
            } else {
                CacheResult.SAME_IGNORED
            }
        }

        when (cacheResult) {
            CacheResult.KEY_NOT_FOUND -> {
                // An account with no cached list gets one holding only this bonus.
                val initial = DepositBonusList(bonuses = listOf(bonus))
                bonusCache.put(key, initial)
                bonusesFlow.emit(initial)
            }
            CacheResult.UPDATED -> newList?.let { bonusesFlow.emit(it) }
            else -> Unit
        }
    }

    suspend fun updateDepositBonusInfo(
        accountId: Long,
        bonusAvailable: Boolean? = null,
        wasReceived: Boolean? = null,
    ) {
        val key = depositBonusInfoKey(appConfig.accountId, accountId)

        var newList: DepositBonusInfoResponse? = null

        val cacheResult = bonusCache.edit(key) {
            val cachedList = get<DepositBonusInfoResponse>() ?: return@edit CacheResult.KEY_NOT_FOUND
            // A null argument keeps the cached value: bonusAvailable = true with wasReceived =
            // null changes only availability.
            val new = cachedList.let { response ->
                DepositBonusInfoResponse(
                    bonusIsAvailable = bonusAvailable ?: response.bonusIsAvailable,
                    wasReceived = wasReceived ?: response.wasReceived,
                    termsLink = response.termsLink,
                )
            }

            newList = new
            if (new !== cachedList) {
                put(new)
                CacheResult.UPDATED
            } else {
                CacheResult.SAME_IGNORED
            }
        }

        // A missing key is ignored, so this method never creates an info entry.
        when (cacheResult) {
            CacheResult.UPDATED -> newList?.let { bonusInfoFlow.emit(it) }
            else -> Unit
        }
    }

    fun getCachedBonuses(accountId: Long, ids: List<Long>): Map<Long, DepositBonus?> {
        val bonuses = (bonusCache.get(depositBonusesKey(appConfig.accountId, accountId)) as? DepositBonusList)?.bonuses

        // Every requested id becomes a key of the result. It maps to null when no list is cached
        // or no bonus has that transaction id, so ids [5, 7] with only 5 cached give {5=bonus,
        // 7=null}. Repeated ids collapse to one key.
        return ids.associateWith { id -> bonuses?.find { it.transactionId == id } }
    }

    suspend fun getBonus(
        accountId: Long,
        id: Long,
    ): RequestResult<DepositBonus> {
        val bonus = getCachedBonuses(accountId, listOf(id)).values.firstOrNull()
        if (bonus != null) {
            return RequestResult.Success(bonus)
        }

        return depositBonusApi.getBonus(id).also { result ->
            if (result is RequestResult.Success) {
                // Stores the fetched bonus through addBonus, so the next call for this id is
                // answered from the cache.
                addBonus(accountId, result.value)
            }
        }
    }

    suspend fun fetchDepositBonuses(
        accountId: Long,
        forceRefresh: Boolean,
    ): RequestResult<DepositBonusList> {
        // forceRefresh picks Partner, which always calls the API; otherwise Any serves a cached
        // list first.
        val mode = if (forceRefresh) CachePolicy.Partner else CachePolicy.Any
        val key = depositBonusesKey(appConfig.accountId, accountId)

        return when (mode) {
            CachePolicy.Internal -> depositBonusApi.bonuses(accountId)
            // Stores only a success, so a failed call leaves any cached list in place.
            CachePolicy.Partner -> bonusCache.edit(key) {
                depositBonusApi.bonuses(accountId)
                    .also { if (it is RequestResult.Success) put(it.value) }
            }
            // If the first read finds nothing, the key is read again inside edit before the API is
            // called. A value stored between the two reads is then returned instead of fetched
            // again.
            CachePolicy.Any -> bonusCache.getResult<DepositBonusList>(key) ?: bonusCache.edit(key) {
                get(key) ?: depositBonusApi.bonuses(accountId)
                    .also { if (it is RequestResult.Success) put(it.value) }
            }
        }
    }

    suspend fun fetchDepositBonusInfo(
        accountId: Long,
        isDemo: Boolean,
        forceRefresh: Boolean = false,
    ): RequestResult<DepositBonusInfoResponse> {
        // Demo accounts get fixed info, unavailable and not received, without touching the cache
        // or the API.
        if (isDemo) {
            return RequestResult.Success(DepositBonusInfoResponse(bonusIsAvailable = false, wasReceived = false))
        }

        // The key has no locale part, so info cached in one language keeps being returned after
        // the device language changes, until a forced refresh.
        val key = depositBonusInfoKey(appConfig.accountId, accountId)

        val mode = if (forceRefresh) CachePolicy.Partner else CachePolicy.Any
        // Java reports Indonesian as the legacy "in" and Filipino as "fil"
        val locale = when (val language = Locale.getDefault().language) {
            "in" -> "id"
            "fil" -> "tl"
            else -> language
        }

        return when (mode) {
            CachePolicy.Internal -> depositBonusApi.fetchBonusInfo(accountId, locale)
            CachePolicy.Partner -> bonusCache.edit(key) {
                depositBonusApi.fetchBonusInfo(accountId, locale)
                    .also { if (it is RequestResult.Success) put(it.value) }
            }
            // This uses the same two-step read as fetchDepositBonuses, and failures are never
            // cached.
            CachePolicy.Any -> bonusCache.getResult<DepositBonusInfoResponse>(key) ?: bonusCache.edit(key) {
                get(key) ?: depositBonusApi.fetchBonusInfo(accountId, locale)
                    .also { if (it is RequestResult.Success) put(it.value) }
            }
        }
    }

    /**
     * getUpdatedAt returns the info key builder's result, with its two arguments filling the
     * partner and account parts in order.
     */
    companion object {
        /** The cache key of the bonus info, as BonusInteractor.hasBonus reads the cache. */
        fun getUpdatedAt(serverTimeShift: Long, userId: Long): String = depositBonusInfoKey(serverTimeShift, userId)

        /**
         * The prefixes differ, so a list and its info never share an entry: partnerId 3 and
         * accountId 42 give "deposit-bonuses-3-42" here and "deposit-bonus-info-3-42" below.
         */
        private fun depositBonusesKey(
            partnerId: Long,
            accountId: Long,
        ): String {
            return "deposit-bonuses-$partnerId-$accountId"
        }

        private fun depositBonusInfoKey(
            partnerId: Long,
            accountId: Long,
        ): String {
            return "deposit-bonus-info-$partnerId-$accountId"
        }
    }
}
