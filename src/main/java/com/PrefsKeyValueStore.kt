/*
 * Implements KeyValueStore over a single SharedPreferences. Every setter funnels through write,
 * which opens an editor, makes the change, then commits or applies it. Objects and lists are
 * turned into JSON text through the given Json's serializers module, which finds a serializer by
 * Java class, and are read back by decoding that text. observeKeys exposes the preferences' change
 * listener as a Flow of the keys that change, for as long as it is collected.
 */
package com

import android.content.SharedPreferences
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * The app's key-value store over its shared preferences file; objects and lists are stored as JSON
 * in the app's format. The boolean of the writers that take one says whether the write is
 * committed at once (true) or applied in the background (false).
 */
class PrefsKeyValueStore(
    private val preferences: SharedPreferences,
    private val json: Json,
) : KeyValueStore {

    /**
     * Each call opens its own editor, so one change is written at a time; sync true uses commit,
     * which blocks until the write finishes, and false uses apply, which updates memory at once
     * and writes to disk later.
     */
    private fun write(sync: Boolean, block: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit()
        editor.block()
        if (sync) editor.commit() else editor.apply()
    }

    /**
     * No flag is taken here, so a boolean is always applied in the background.
     */
    override fun setBoolean(key: String, value: Boolean) = write(false) { putBoolean(key, value) }

    /**
     * The allowOverride argument is what decides commit (true) or apply (false), as in setString
     * and setInt.
     */
    override fun setLong(key: String, value: Long, allowOverride: Boolean) = write(allowOverride) { putLong(key, value) }

    override fun setString(key: String, value: String?, allowOverride: Boolean) = write(allowOverride) { putString(key, value) }

    override fun setInt(key: String, value: Int, allowOverride: Boolean) = write(allowOverride) { putInt(key, value) }

    /**
     * The stored boolean is allowOverride itself; only sync chooses commit or apply.
     */
    override fun setFlags(allowOverride: Boolean, sync: Boolean, key: String) = write(sync) { putBoolean(key, allowOverride) }

    @Suppress("UNCHECKED_CAST")
    override fun putList(key: String, value: List<*>, type: KClass<*>, sync: Boolean) {
        // The element serializer is looked up by the Java class of type; a class the module cannot
        // serialize makes this lookup throw.
        val serializer = ListSerializer(json.serializersModule.serializer(type.java) as KSerializer<Any?>)
        val text = json.encodeToString(serializer, value as List<Any?>)
        write(sync) { putString(key, text) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setObject(value: Any?, key: String) {
        // A null object removes the key rather than storing text, so a later getObject on it
        // returns null.
        if (value == null) {
            write(false) { remove(key) }
            return
        }
        val serializer = json.serializersModule.serializer(value.javaClass) as KSerializer<Any?>
        val text = json.encodeToString(serializer, value)
        write(false) { putString(key, text) }
    }

    /**
     * Each collector registers its own listener, which awaitClose unregisters when collection
     * ends; null keys are not sent.
     */
    override fun observeKeys(): Flow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) trySend(key)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /**
     * The default comes before the key here and in getLong, unlike getString and getBoolean.
     */
    override fun getInt(defaultValue: Int, key: String): Int = preferences.getInt(key, defaultValue)

    override fun getLong(defaultValue: Long, key: String): Long = preferences.getLong(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun getObject(type: KClass<*>, key: String): Any? {
        // A missing key gives null without decoding; stored text that does not fit the class's
        // serializer makes decodeFromString throw.
        val text = preferences.getString(key, null) ?: return null
        return json.decodeFromString(json.serializersModule.serializer(type.java), text)
    }

    override fun getList(type: KClass<*>, key: String): List<*>? {
        val text = preferences.getString(key, null) ?: return null
        return json.decodeFromString(ListSerializer(json.serializersModule.serializer(type.java)), text)
    }

    override fun contains(key: String): Boolean = preferences.contains(key)
}
