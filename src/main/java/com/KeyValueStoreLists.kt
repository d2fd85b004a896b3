package com

/** A stored list of T (null when none is stored), read and written through the store's typed list calls. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> KeyValueStore.getList(key: String): List<T>? = getList(T::class, key) as List<T>?

inline fun <reified T : Any> KeyValueStore.putList(key: String, value: List<T>) = putList(key, value, T::class, false)
