/*
 * Wraps another KeyValueStore so that every read, write and existence check goes to the same key
 * with the current session prefix put in front, and the change stream reports only the prefixed
 * keys, with the prefix removed. The prefix is a function that is asked again on every call. A
 * change of account therefore takes effect on the next call without a new wrapper.
 */
package com

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's own values: the app's key-value store with every key prefixed by
 * [keyPrefix] (the session's account id), so each user sees only what was stored under theirs.
 */
class ScopedKeyValueStore(
    private val store: KeyValueStore,
    private val keyPrefix: () -> String,
) : KeyValueStore {

    /**
     * This is plain concatenation with no separator: prefix "42" and key "pin" give "42pin". Every
     * override below sends its key through here, so a write and a later read of the same key meet.
     */
    private fun scoped(key: String) = keyPrefix() + key

    override fun setBoolean(key: String, value: Boolean) = store.setBoolean(scoped(key), value)

    /**
     * Only the key changes. The value and the allowOverride flag pass through as given, so the
     * wrapped store's own rules for each setter still apply.
     */
    override fun setLong(key: String, value: Long, allowOverride: Boolean) =
        store.setLong(scoped(key), value, allowOverride)

    override fun setString(key: String, value: String?, allowOverride: Boolean) =
        store.setString(scoped(key), value, allowOverride)

    override fun setInt(key: String, value: Int, allowOverride: Boolean) =
        store.setInt(scoped(key), value, allowOverride)

    /**
     * setFlags, setObject, getInt, getLong, getObject and getList take the key as their last
     * argument, so that argument is the one scoped here, in the wrapped store's own order.
     */
    override fun setFlags(allowOverride: Boolean, sync: Boolean, key: String) =
        store.setFlags(allowOverride, sync, scoped(key))

    override fun putList(key: String, value: List<*>, type: KClass<*>, sync: Boolean) =
        store.putList(scoped(key), value, type, sync)

    override fun setObject(value: Any?, key: String) = store.setObject(value, scoped(key))

    /** The changed keys of this user, without the prefix. */
    override fun observeKeys(): Flow<String> =
        store.observeKeys().filter { it.startsWith(keyPrefix()) }.map { it.removePrefix(keyPrefix()) }

    override fun getString(key: String, defaultValue: String?): String? = store.getString(scoped(key), defaultValue)

    override fun getInt(defaultValue: Int, key: String): Int = store.getInt(defaultValue, scoped(key))

    override fun getLong(defaultValue: Long, key: String): Long = store.getLong(defaultValue, scoped(key))

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        store.getBoolean(scoped(key), defaultValue)

    override fun getObject(type: KClass<*>, key: String): Any? = store.getObject(type, scoped(key))

    override fun getList(type: KClass<*>, key: String): List<*>? = store.getList(type, scoped(key))

    /**
     * This checks only under this user's prefix, so a key stored by another account, or stored
     * with no prefix, reads as absent.
     */
    override fun contains(key: String): Boolean = store.contains(scoped(key))
}
