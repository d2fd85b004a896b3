package com

/** An in-memory cache of a repository's answers by key; [keys] is a live view. */
interface MemoryCache {
    fun keys(): Collection<Any>

    fun clear()

    operator fun get(key: Any): Any?

    fun put(key: Any, value: Any)
}

/** `cache[key] = value`, as the repositories write their cache. */
operator fun MemoryCache.set(key: Any, value: Any) = put(key, value)
