/*
 * Stores preferences in an insertion-ordered map and copies byte arrays on the way in and out, so
 * callers never share a stored array. Every write goes through set, which first checks the
 * PreferenceLock. Equality, hashing and toString treat byte arrays by content.
 */
package com

import java.util.Collections

class MutablePreferences(
    val values: LinkedHashMap<TypedKeyStore.Key<*>, Any> = LinkedHashMap(),
    freeze: Boolean = true
) : TypedKeyStore() {
    val lock = PreferenceLock(freeze)

    /**
     * The snapshot is unmodifiable. Byte arrays are copied, while other values, including stored
     * sets, are the same objects the store holds.
     */
    override fun attributes(): Map<TypedKeyStore.Key<*>, Any> {
        val mapCopy = mutableMapOf<TypedKeyStore.Key<*>, Any>()
        for ((key, value) in values) {
            when (value) {
                is ByteArray -> mapCopy[key] = value.copyOf()
                else -> mapCopy[key] = value
            }
        }
        return Collections.unmodifiableMap(mapCopy)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: TypedKeyStore.Key<T>): T? {
        val value: Any? = values[key]
        return when {
            value is ByteArray -> value.copyOf() as T
            else -> value as T?
        }
    }

    fun checkNotLocked() {
        // check throws IllegalStateException once lock.frozen reads true.
        check(lock.frozen.get().not()) { "Do mutate preferences once returned to DataStore." }
    }

    /**
     * A null value removes the key. A Set is copied into an unmodifiable set, so later changes to
     * the caller's set do not show here.
     */
    fun set(key: TypedKeyStore.Key<*>, value: Any?) {
        checkNotLocked()
        when (value) {
            null -> {
                checkNotLocked()
                values.remove(key)
            }

            is Set<*> -> values[key] = Collections.unmodifiableSet(value.toMutableSet())

            is ByteArray -> values[key] = value.copyOf()

            else -> values[key] = value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is MutablePreferences) {
            if (other.values === values) {
                return true
            } else if (other.values.size != values.size) {
                return false
            }
            // The sizes already match, so it is enough that every entry of other has an equal
            // value under the same key here. A key missing here gives null, which fails the ==
            // true test.
            return other.values.all {
                values[it.key]?.let { value ->
                    when (value) {
                        is ByteArray -> it.value is ByteArray && value.contentEquals(it.value as ByteArray)
                        else -> value == it.value
                    }
                } == true
            }
        }
        return false
    }

    /**
     * Value hashes are summed and keys are ignored, so map order does not change the result. Byte
     * arrays hash by content to agree with equals.
     */
    override fun hashCode(): Int {
        var result = 0
        for ((_, value) in values) {
            result += when (value) {
                is ByteArray -> value.contentHashCode()
                else -> value.hashCode()
            }
        }
        return result
    }

    override fun toString(): String {
        return values.entries.joinToString(
            separator = ",\n",
            prefix = "{\n",
            postfix = "\n}",
            transform = FORMATTER
        )
    }
}
