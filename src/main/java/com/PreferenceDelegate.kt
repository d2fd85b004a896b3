/*
 * Backs a delegated property with a key-value store, using the property's name as the key, and
 * keeps the last read or written value until the store's prefix changes.
 */
package com

import kotlin.reflect.KProperty

class PreferenceDelegate<T>(
    private val reader: (String, T) -> T,
    private val writer: (String, T, Boolean) -> Unit,
    private val storage: KeyValueStore,
    private val defaultValue: T,
) {
    private var cachedValue: T? = null
    private var cachedKey: String? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The cached value is only reused while the storage prefix stays the same.
        val currentPrefix = (storage as? PrefixedStorage)?.prefix
        // A null value is never treated as cached, so a property holding null is reread on every
        // access. Stores that are not PrefixedStorage give a null prefix, so their cache never
        // expires.
        if (cachedValue != null && cachedKey == currentPrefix) {
            @Suppress("UNCHECKED_CAST")
            return cachedValue as T
        }
        cachedKey = currentPrefix
        val value = reader.invoke(property.name, defaultValue)
        cachedValue = value
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writer.invoke(property.name, value, false)
        cachedKey = (storage as? PrefixedStorage)?.prefix
        cachedValue = value
    }
}
