/*
 * Declares a typed key-value settings store. It has string-keyed setters and getters for booleans,
 * ints, longs, strings, lists and objects, plus a membership test and a Flow of keys. The default
 * methods putBoolean and save adapt other call shapes onto setBoolean and setObject. The nested
 * Defaults class wraps common calls with fixed arguments.
 */
package com;

import java.util.List;

import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface KeyValueStore {

    void setBoolean(@NotNull String key, boolean value);

    /** The settings' (value, sync, key) form of {@link #setBoolean}. */
    default void putBoolean(boolean value, boolean sync, @NotNull String key) {
        // Only the key and value are passed on, so the sync argument has no effect in this
        // default.
        setBoolean(key, value);
    }

    void setLong(@NotNull String key, long value, boolean allowOverride);

    void setString(@NotNull String key, String value, boolean allowOverride);

    void setInt(@NotNull String key, int value, boolean allowOverride);

    void setFlags(boolean allowOverride, boolean sync, @NotNull String key);

    void putList(@NotNull String key, @NotNull List value, @NotNull KClass type, boolean sync);

    void setObject(Object value, @NotNull String key);

    /** The same as setObject, under the name the service cache saves by. */
    default void save(Object value, @NotNull String key) {
        setObject(value, key);
    }

    @NotNull
    Flow<String> observeKeys();

    String getString(@NotNull String key, String defaultValue);

    /**
     * The default value comes before the key here and in getLong, which is the reverse of
     * getString and getBoolean.
     */
    int getInt(int defaultValue, @NotNull String key);

    long getLong(long defaultValue, @NotNull String key);

    boolean getBoolean(@NotNull String key, boolean defaultValue);

    /**
     * The KClass names the type to read back, matching the one given when the value was written.
     */
    Object getObject(@NotNull KClass type, @NotNull String key);

    List getList(@NotNull KClass type, @NotNull String key);

    boolean contains(@NotNull String key);

    final class Defaults {
        /**
         * Reads the key with 0 passed as the default value.
         */
        public static long getLongOrZero(KeyValueStore store, String key) {
            return store.getLong(0L, key);
        }

        public static void setLongValue(KeyValueStore store, String key, long value) {
            // Always writes with allowOverride set to false.
            store.setLong(key, value, false);
        }

        public static void resetBoolean(KeyValueStore store, String key) {
            // Stores false under the key rather than removing it.
            store.setBoolean(key, false);
        }
    }
}
