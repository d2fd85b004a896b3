@file:JvmName("PreferenceFactory")

package com

/** A preference stored under the property's name in this store, [default] while none is stored. */
fun KeyValueStore.booleanPreference(default: Boolean = false): PreferenceDelegate<Boolean> =
    PreferenceDelegate({ key, value -> getBoolean(key, value) }, { key, value, _ -> setBoolean(key, value) }, this, default)

fun KeyValueStore.intPreference(default: Int = 0): PreferenceDelegate<Int> =
    PreferenceDelegate({ key, value -> getInt(value, key) }, { key, value, commit -> setInt(key, value, commit) }, this, default)

fun KeyValueStore.longPreference(default: Long = 0L): PreferenceDelegate<Long> =
    PreferenceDelegate({ key, value -> getLong(value, key) }, { key, value, commit -> setLong(key, value, commit) }, this, default)

/** A nullable text preference (null while none is stored). */
fun KeyValueStore.stringPreference(default: String? = null): PreferenceDelegate<String?> =
    PreferenceDelegate({ key, value -> getString(key, value) }, { key, value, commit -> setString(key, value, commit) }, this, default)

/** Stores [value] (serialized) under [key]; the repositories' form of [KeyValueStore.setObject]. */
fun KeyValueStore.putValue(value: Any?, key: String) = setObject(value, key)
