/*
 * Keeps an account's promo code list in a shared cache and mirrors the server's activate, check
 * and deactivate calls into it. Writes to the cached list go through a per-key lock from
 * cache.mutex, with awaitValue before the body and setValue(null) in a finally block. addPromoCode
 * and removePromoCode store a copied list and emit it on promoCodes after the lock is released,
 * but only on an UPDATED outcome. loadPromoCodes fills the cache but never emits, so collectors
 * see only the changes made through this repository.
 */
package com

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PromoCodesRepository(apiFactory: ApiFactory, val accountId: AccountStore) :
    BaseRepository(ConcurrentCache()) {

    private val promoApi = apiFactory.getService(PromoCodeApi::class)
    /**
     * Built with default arguments, so there is no replay: later subscribers miss earlier lists,
     * and emit returns at once when nobody is collecting.
     */
    private val promoCodesEvents = MutableSharedFlow<List<PromoCode>>()
    val promoCodes = promoCodesEvents.asSharedFlow()

    suspend fun refreshPromoCode(promoCode: PromoCodeActionRequest): RequestResult<PromoCodeWithReplace> {
        val result: RequestResult<PromoCodeWithReplace> = when (val response = promoApi.activatePromoCode(promoCode)) {
            is RequestResult.Success -> RequestResult.Success(response.value.promoCodeWithReplace)
            is RequestResult.Failure -> response
        }
        // On success the new code is added before the replaced one is removed. Each step locks and
        // emits on its own, so collectors may see two lists. An empty replacedPreviousCode means
        // nothing was replaced.
        if (result is RequestResult.Success) {
            addPromoCode(result.value.promoCode)
            if (result.value.replacedPreviousCode.isNotEmpty())
                removePromoCode(result.value.replacedPreviousCode)
        }
        return result
    }

    suspend fun addPromoCode(promocode: PromoCode) {
        var updatedList: List<PromoCode>? = null
        val key = promoCodesKey()
        val result = with(cache.mutex(key)) {
            awaitValue()
            try {
                // A missing entry means no list was loaded for the current key. Nothing is
                // created, so the add is logged and skipped.
                val currentList = cache.store[key] as List<PromoCode>?
                if (currentList == null) {
                    CacheResult.KEY_NOT_FOUND
                } else {
                    var list = currentList
                    // Duplicates are detected by the promocode string only. Example: cached [A, B]
                    // plus C becomes a new list [A, B, C]; adding B again leaves list as
                    // currentList and yields SAME_IGNORED.
                    if (currentList.none { it.promocode == promocode.promocode }) {
                        val newList = ArrayList(currentList).apply {
                            add(promocode)
                        }
                        updatedList = newList
                        list = newList
                    }
                    // The reference check works because a change always builds a fresh ArrayList
                    // and leaves the stored instance untouched.
                    if (list !== currentList) {
                        cache.store[key] = list
                        CacheResult.UPDATED
                    } else {
                        CacheResult.SAME_IGNORED
                    }
                }
            } finally {
                setValue(null)
            }
        }
        if (result != CacheResult.UPDATED) {
            Logger.e(2, "PromoCodesRepo", null) {
                "Adding $promocode skipped: $result"
            }
        } else {
            updatedList?.let { promoCodesEvents.emit(it) }
        }
    }

    suspend fun fetchPromoCode(promocode: String): RequestResult<PromoCodeWithReplace> {
        return when (val response = promoApi.checkPromoCode(promocode)) {
            is RequestResult.Success -> RequestResult.Success(response.value.promoCodeWithReplace)
            is RequestResult.Failure -> response
        }
    }

    suspend fun validatePromoCode(promocode: PromoCodeActionRequest): RequestResult<Unit> {
        val result = promoApi.deactivatePromoCode(promocode)
        if (result is RequestResult.Success) {
            removePromoCode(promocode.promocode)
        }
        return result
    }

    private fun promoCodesKey(): String {
        // The key embeds accountId.getUpdatedAt(). When that value changes, every method here
        // addresses a new entry and no longer reaches the list cached before.
        return "promo-codes-list--${accountId.getUpdatedAt()}"
    }

    suspend fun loadPromoCodes(forceUpdate: Boolean): RequestResult<List<PromoCode>> {
        val key = promoCodesKey()
        val policy = if (forceUpdate) CachePolicy.Refresh else CachePolicy.CacheFirst

        return when (policy) {
            CachePolicy.NetworkOnly -> when (val response = promoApi.getCurrentPromoCode()) {
                is RequestResult.Success -> RequestResult.Success(response.value.promoCodes.promoCodes)
                is RequestResult.Failure -> response
            }
            // Refresh always calls the network while holding the lock. A failure is returned as is
            // and leaves any cached list in place.
            CachePolicy.Refresh -> with(cache.mutex(key)) {
                awaitValue()
                try {
                    val result: RequestResult<List<PromoCode>> = when (val response = promoApi.getCurrentPromoCode()) {
                        is RequestResult.Success -> RequestResult.Success(response.value.promoCodes.promoCodes)
                        is RequestResult.Failure -> response
                    }
                    if (result is RequestResult.Success) {
                        cache.store[key] = result.value
                    }
                    result
                } finally {
                    setValue(null)
                }
            }
            // When the cache check yields a result, it is returned without locking or calling the
            // network. Otherwise the lock is taken and the cache is checked again.
            CachePolicy.CacheFirst -> Cache.successOrNull(cache.store, key)
                ?: with(cache.mutex(key)) {
                    awaitValue()
                    try {
                        // Another caller may have filled the cache while this one waited for the lock
                        Cache.successOrNull(cache.store, key) ?: run {
                            val result: RequestResult<List<PromoCode>> = when (val response = promoApi.getCurrentPromoCode()) {
                                is RequestResult.Success -> RequestResult.Success(response.value.promoCodes.promoCodes)
                                is RequestResult.Failure -> response
                            }
                            if (result is RequestResult.Success) {
                                cache.store[key] = result.value
                            }
                            result
                        }
                    } finally {
                        setValue(null)
                    }
                }
        }
    }

    suspend fun removePromoCode(promocode: String) {
        var updatedList: List<PromoCode>? = null
        val key = promoCodesKey()
        val result = with(cache.mutex(key)) {
            awaitValue()
            try {
                // Removal matches by promocode string and drops the first match from a copy, so
                // the stored instance is replaced rather than changed. A missing cache entry gives
                // KEY_NOT_FOUND, which is logged instead of emitted.
                val currentList = cache.store[key] as List<PromoCode>?
                if (currentList == null) {
                    CacheResult.KEY_NOT_FOUND
                } else {
                    val newList = ArrayList(currentList)
                    currentList.find { it.promocode == promocode }?.let { newList.remove(it) }
                    updatedList = newList
                    if (newList !== currentList) {
                        cache.store[key] = newList
                        CacheResult.UPDATED
                    } else {
                        CacheResult.SAME_IGNORED
                    }
                }
            } finally {
                setValue(null)
            }
        }
        if (result != CacheResult.UPDATED) {
            Logger.e(2, "PromoCodesRepo", null) {
                "Removing $promocode skipped: $result"
            }
        } else {
            updatedList?.let { promoCodesEvents.emit(it) }
        }
    }
}
