package com

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A repository that caches its successful answers in memory by key; loads of one key run one at a
 * time, so concurrent callers share the first one's answer.
 */
abstract class BaseRepository(cache: MemoryCache) {
    val cacheEntry = CacheEntry(cache)

    /** The same cache with its locks, as AccountsRepository reads it. */
    val cache: CacheEntry get() = cacheEntry

    /** The cached answer for [key], else [load]'s under the key's lock (a success is cached). */
    suspend fun <T> getResult(key: String, load: suspend () -> RequestResult<T>): RequestResult<T> {
        CacheEntry.getCached<T>(cacheEntry.cache, key)?.let { return RequestResult.Success(it) }
        return cacheEntry.runLocked(key) {
            val cached = CacheEntry.getCached<T>(cacheEntry.cache, key)
            if (cached != null) {
                RequestResult.Success(cached)
            } else {
                load().also { if (it is RequestResult.Success) cacheEntry[key] = it.value as Any }
            }
        }
    }

    /**
     * MarketsRepo's form: the cached value for [key] as a success, else [block]'s answer under the key's
     * lock (a success is cached). Inline, so [block] may return from its caller.
     */
    suspend inline fun <T> withCache(key: String, block: () -> FetchResult<T>): FetchResult<T> {
        CacheEntry.getCached<T>(cacheEntry.cache, key)?.let { return FetchResult.FetchSuccess(it) }
        val mutex = cacheEntry.getMutex(key)
        mutex.lock()
        try {
            CacheEntry.getCached<T>(cacheEntry.cache, key)?.let { return FetchResult.FetchSuccess(it) }
            val result = block()
            if (result is FetchResult.FetchSuccess) cacheEntry[key] = result.value as Any
            return result
        } finally {
            mutex.unlock()
        }
    }

    /** FetchPolicy.Any: the cached answer for [key], else [fetch]'s (a success is cached). */
    suspend fun <T> loadTransferSettingsBypassFirst(fetch: suspend () -> RequestResult<T>, key: String): RequestResult<T> =
        getResult(key, fetch)

    /** FetchPolicy.Partner: [fetch]'s answer always, under the key's lock; a success refreshes the cache. */
    suspend fun <T> loadTransferSettingsBypassLast(fetch: suspend () -> RequestResult<T>, key: String): RequestResult<T> =
        cacheEntry.runLocked(key) {
            fetch().also { if (it is RequestResult.Success) cacheEntry[key] = it.value as Any }
        }

    /** The cache with one lock per key. */
    class CacheEntry(val cache: MemoryCache) {
        private val mutexes = ConcurrentHashMap<Any, Mutex>()

        /** The cached values by key (writes go to the cache). */
        val entries: CacheEntry get() = this

        /** The values themselves, under FeedRepository's name. */
        val values: MemoryCache get() = cache

        fun getMutex(key: Any): Mutex = mutexes.getOrPut(key) { Mutex() }

        fun mutexFor(key: Any): Mutex = getMutex(key)

        /** The same, under PromoCodesRepository's name. */
        fun mutex(key: Any): Mutex = getMutex(key)

        /** The values themselves. */
        val store: MemoryCache get() = cache

        /** The cached value for [key] as a success, else null. */
        fun <T> getItem(key: Any): RequestResult<T>? = getCached<T>(cache, key)?.let { RequestResult.Success(it) }

        operator fun get(key: Any): Any? = cache.get(key)

        operator fun set(key: Any, value: Any) = cache.put(key, value)

        suspend fun <T> runLocked(key: Any, block: suspend () -> T): T = getMutex(key).withLock { block() }

        companion object {
            @Suppress("UNCHECKED_CAST")
            fun <T> getCached(cache: MemoryCache, key: Any): T? = cache.get(key) as T?
        }
    }

    /** FeedRepository's read of the cache: the value under [key] as a success (of any type), else null. */
    object Cache {
        @Suppress("UNCHECKED_CAST")
        fun cachedResult(values: MemoryCache, key: Any): RequestResult<Nothing>? =
            values.get(key)?.let { RequestResult.Success(it) as RequestResult<Nothing> }

        /** The repositories' read (this object hides the top-level Cache in subclasses). */
        fun <T> successOrNull(store: MemoryCache, key: Any): RequestResult<T>? = com.Cache.successOrNull(store, key)
    }
}
