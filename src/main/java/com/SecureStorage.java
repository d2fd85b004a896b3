/*
 * Declares the storage calls the credentials store relies on. An implementation supplies only the
 * abstract methods. The five default methods at the end accept the callers' names and pass each
 * argument through in the same order, then return the result unchanged, so callers and
 * implementation each keep their own names.
 */
package com;

import java.util.List;

import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * The key-value store of the PIN-protected credentials: plain entries plus entries encrypted with
 * a PIN. The credentials store calls read/write/setInt/setBoolean/setString, the names the
 * encrypted storage implements are decrypt/storeKeys/putInt/putBooleanWithKey/putString.
 */
public interface SecureStorage {
    @NotNull
    CryptoResult decrypt(@NotNull String key, @NotNull String pin);

    @NotNull
    CryptoResult storeKeys(@NotNull String key, @NotNull String value, @NotNull String pin);

    /**
     * Argument order differs between accessors. getInt and getLong take the default first and the
     * key last, and getValue and getList take the type first and the key last. getBoolean and
     * getString take the key first and the default second.
     */
    int getInt(int defaultValue, @NotNull String key);

    Object getValue(@NotNull KClass typeRef, @NotNull String key);

    boolean getBoolean(@NotNull String key, boolean defaultValue);

    void putInt(@NotNull String key, int value, boolean isSecure);

    /** Drops the entry (see EncryptedStorage). */
    void putBooleanWithKey(@NotNull String key, boolean value);

    @NotNull
    Flow<String> observeKeys();

    void putLong(@NotNull String key, long value, boolean isSecure);

    /**
     * putFlags also takes its key last, after the two flags.
     */
    void putFlags(boolean persistent, boolean flush, @NotNull String key);

    void putList(@NotNull String key, @NotNull List values, @NotNull KClass typeRef, boolean reverse);

    long getLong(long defaultValue, @NotNull String key);

    void putObject(Object value, @NotNull String key);

    String getString(@NotNull String key, String defaultValue);

    void putString(@NotNull String key, String value, boolean isPersistent);

    List getList(@NotNull KClass typeRef, @NotNull String key);

    boolean contains(@NotNull String key);

    /**
     * read and write forward to decrypt and storeKeys with the same key, value and pin, and return
     * their CryptoResult as is. Nothing here checks the pin; any such check belongs to the
     * implementation.
     */
    @NotNull
    default CryptoResult read(@NotNull String key, @NotNull String pin) {
        return decrypt(key, pin);
    }

    @NotNull
    default CryptoResult write(@NotNull String key, @NotNull String value, @NotNull String pin) {
        return storeKeys(key, value, pin);
    }

    default void setInt(@NotNull String key, int value, boolean isSecure) {
        putInt(key, value, isSecure);
    }

    /**
     * Unlike setInt and setString, setBoolean has no extra flag, because putBooleanWithKey takes
     * only a key and a value.
     */
    default void setBoolean(@NotNull String key, boolean value) {
        putBooleanWithKey(key, value);
    }

    default void setString(@NotNull String key, String value, boolean isPersistent) {
        putString(key, value, isPersistent);
    }
}
