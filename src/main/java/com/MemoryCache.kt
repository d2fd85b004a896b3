package com

/** An in-memory cache of a repository's answers by key; [keys] is a live view. */
interface MemoryCache {
    fun keys(): Collection<Any>

    fun clear()

    fun get(key: Any): Any?

    fun put(key: Any, value: Any)
}
