package com

import kotlinx.coroutines.sync.Mutex

/**
 * DepositBonusRepository's in-memory cache: BaseRepository's cache with one lock per key, plus the
 * locked edit of one entry the repository updates its bonus list and info with.
 */
typealias BonusCache = BaseRepository.CacheEntry

fun BonusCache.put(key: Any, value: Any) = set(key, value)

/** The cached value under [key] as a success, else null. */
fun <T> BonusCache.getResult(key: Any): RequestResult<T>? = getItem(key)

/** The lock of [key] (PurseRepository's name for getMutex). */
fun BonusCache.lockFor(key: Any): Mutex = getMutex(key)

/** The cached value under [key] as a success, else null (PurseRepository's name for [getResult]). */
fun <T> BonusCache.getCached(key: Any): RequestResult<T>? = getItem(key)

/** The cached values themselves. */
val BonusCache.items: MemoryCache get() = store

/** Runs [block] on the entry under [key] while holding the key's lock. */
suspend fun <R> BonusCache.edit(key: Any, block: suspend BonusCacheEntry.() -> R): R =
    runLocked(key) { BonusCacheEntry(this, key).block() }

/** One entry of a [BonusCache] during an edit. */
class BonusCacheEntry(private val cache: BonusCache, private val key: Any) {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(): T? = cache[key] as T?

    /** The cached value under [key] as a success, else null. */
    fun <T> get(key: Any): RequestResult<T>? = cache.getItem(key)

    fun put(value: Any) = cache.put(key, value)
}
