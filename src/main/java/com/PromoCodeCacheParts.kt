package com

import kotlinx.coroutines.sync.Mutex

/** How a repository read uses its cache: the network only, the network with the answer cached, or the cache first. */
enum class CachePolicy { NetworkOnly, Refresh, CacheFirst }

/** Reads of a repository's memory cache. */
object Cache {
    /** The value cached under [key] as a success, else null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> successOrNull(store: MemoryCache, key: Any): RequestResult<T>? = store[key]?.let { RequestResult.Success(it as T) }
}

/** Takes the lock, waiting for it (the repositories' name of [Mutex.lock]). */
suspend fun Mutex.awaitValue() = lock()

/** Releases the lock held by [owner] (the repositories' name of [Mutex.unlock]). */
fun Mutex.setValue(owner: Any?) = unlock(owner)

/** Deactivates a promo code and drops it from the cached list (DeletePromoCodeCommandHandler's name of validatePromoCode). */
suspend fun PromoCodesRepository.deactivatePromoCode(request: PromoCodeActionRequest) = validatePromoCode(request)
