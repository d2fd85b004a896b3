package com

/** A stored list of T (null when none is stored), read and written through the store's typed list calls. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> KeyValueStore.getList(key: String): List<T>? = getList(T::class, key) as List<T>?

inline fun <reified T : Any> KeyValueStore.putList(key: String, value: List<T>) = putList(key, value, T::class, false)

/** MarketsRepo's forms: a long read by key alone (0 when none is stored), a long write, and a removal. */
fun KeyValueStore.getLong(default: Long = 0L, key: String): Long = getLong(default, key)

fun KeyValueStore.putLong(key: String, value: Long, sync: Boolean = false) = setLong(key, value, sync)

/** Drops [key]'s value (a null object is a removal in the app's store). */
fun KeyValueStore.remove(key: String, @Suppress("UNUSED_PARAMETER") sync: Boolean = false) = setObject(null, key)
