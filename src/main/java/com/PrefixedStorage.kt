/*
 * Namespaces a key-value store by prepending prefix to every key before forwarding each read,
 * write and existence check to the delegate. Key-change events come back filtered to this
 * namespace with the prefix removed, so callers use short keys throughout. Instances can wrap one
 * another, and getFullPrefix joins the whole chain.
 */
package com

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * prefix is open, and every forwarding method is final, so a subclass's overridden prefix applies
 * to all calls.
 */
open class PrefixedStorage(
    val delegate: KeyValueStore,
    open val prefix: String,
) : KeyValueStore {
    final override fun setInt(key: String, value: Int, immediate: Boolean) {
        delegate.setInt(prefix + key, value, immediate)
    }

    final override fun setLong(key: String, value: Long, immediate: Boolean) {
        delegate.setLong(prefix + key, value, immediate)
    }

    final override fun setString(key: String, value: String?, immediate: Boolean) {
        delegate.setString(prefix + key, value, immediate)
    }

    final override fun setBoolean(key: String, value: Boolean) {
        delegate.setBoolean(prefix + key, value)
    }

    final override fun setFlags(flag1: Boolean, flag2: Boolean, key: String) {
        delegate.setFlags(flag1, flag2, prefix + key)
    }

    final override fun setObject(value: Any?, key: String) {
        delegate.setObject(value, prefix + key)
    }

    final override fun getInt(default: Int, key: String): Int =
        delegate.getInt(default, prefix + key)

    final override fun getLong(default: Long, key: String): Long =
        delegate.getLong(default, prefix + key)

    final override fun getString(key: String, default: String?): String? =
        delegate.getString(prefix + key, default)

    final override fun getBoolean(key: String, default: Boolean): Boolean =
        delegate.getBoolean(prefix + key, default)

    final override fun getObject(type: ValueType, key: String): Any? =
        delegate.getObject(type, prefix + key)

    final override fun getList(type: ValueType, key: String): List<Any?>? =
        delegate.getList(type, prefix + key)

    final override fun putList(key: String, values: List<Any?>, type: ValueType, immediate: Boolean) {
        delegate.putList(prefix + key, values, type, immediate)
    }

    final override fun contains(key: String): Boolean =
        delegate.contains(prefix + key)

    /**
     * With prefix "user.", "user.name" arrives as "name", "other" is dropped, and null passes
     * through unchanged.
     */
    final override fun observeKeys(): Flow<String?> =
        delegate.observeKeys()
            .filter { it == null || it.startsWith(prefix) }
            .map { it?.substring(prefix.length) }

    /**
     * Puts the delegate's prefixes first: storage with prefix "b:" wrapping storage with prefix
     * "a:" gives "a:b:"; a delegate that is not a PrefixedStorage contributes an empty string.
     */
    fun getFullPrefix(): String = (delegate as? PrefixedStorage)?.getFullPrefix().orEmpty() + prefix
}

/** The type of a stored value (KeyValueStore's KClass argument). */
typealias ValueType = KClass<*>
