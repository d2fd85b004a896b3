/*
 * Keeps key-value data in a KeyValueStore and adds password-based encryption through a
 * CipherSource. storeKeys encrypts a value and writes up to three entries: the ciphertext under
 * the given key, its IV in Base64 under "IV_KEY_" plus that key, and a salt in Base64 under the
 * single key "SALT_KEY" that every encrypted entry shares. decrypt reads those three entries back
 * by the same key and hands them to the cipher. All other reads and writes pass straight to the
 * underlying store.
 */
package com;

import android.util.Base64;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class EncryptedStorage implements SecureStorage {

    @NotNull
    public final KeyValueStore primaryStorage;
    @NotNull
    public final CipherSource cipher;

    public EncryptedStorage(@NotNull KeyValueStore keyValueStore, @NotNull CipherSource cipherSource) {
        this.primaryStorage = keyValueStore;
        this.cipher = cipherSource;
    }

    @Override
    @NotNull
    public CryptoResult decrypt(@NotNull String encryptedData, @NotNull String key) {
        // The encryptedData argument is used as the storage key: the ciphertext is read from that
        // key and its IV from "IV_KEY_" plus that key, which is how storeKeys wrote them.
        String parsedData = getString(encryptedData, null);
        byte[] parsedIv = getBytes("IV_KEY_".concat(encryptedData));
        byte[] parsedSalt = getBytes("SALT_KEY");
        // A missing entry, or an IV or salt saved as an empty string (which getBytes turns into
        // null), yields a generic decode error without calling the cipher.
        if (parsedData == null || parsedIv == null || parsedSalt == null) {
            return new DecodeErrorResult(ErrorCode.OTHER_ERR);
        }
        return this.cipher.decryptWithIv(parsedData, key, parsedIv, parsedSalt);
    }

    @Override
    public int getInt(int defaultValue, @NotNull String key) {
        return this.primaryStorage.getInt(defaultValue, key);
    }

    @Override
    public Object getValue(@NotNull kotlin.reflect.KClass typeRef, @NotNull String key) {
        return this.primaryStorage.getObject(typeRef, key);
    }

    @Override
    public boolean getBoolean(@NotNull String key, boolean defaultValue) {
        return this.primaryStorage.getBoolean(key, defaultValue);
    }

    @Override
    public void putInt(@NotNull String key, int value, boolean isSecure) {
        this.primaryStorage.setInt(key, value, isSecure);
    }

    @Override
    public void putBooleanWithKey(@NotNull String key, boolean value) {
        // The credentials store calls this to drop an entry (a reset attempt count, a cleared
        // credential): a null string removes the key and its IV, where a stored boolean would stay
        // "contained" and break the int read of the attempt count.
        this.primaryStorage.setString(key, null, value);
        this.primaryStorage.setString("IV_KEY_" + key, null, value);
    }

    @Override
    @NotNull
    public Flow<String> observeKeys() {
        return this.primaryStorage.observeKeys();
    }

    @Override
    public void putLong(@NotNull String key, long value, boolean isSecure) {
        this.primaryStorage.setLong(key, value, isSecure);
    }

    @Override
    public void putFlags(boolean persistent, boolean flush, @NotNull String key) {
        this.primaryStorage.setFlags(persistent, flush, key);
    }

    @Override
    public void putList(@NotNull String key, @NotNull List values, @NotNull kotlin.reflect.KClass typeRef, boolean reverse) {
        this.primaryStorage.putList(key, values, typeRef, reverse);
    }

    @Override
    public long getLong(long defaultValue, @NotNull String key) {
        return this.primaryStorage.getLong(defaultValue, key);
    }

    @Override
    public void putObject(Object value, @NotNull String key) {
        this.primaryStorage.setObject(value, key);
    }

    @Override
    public String getString(@NotNull String key, String defaultValue) {
        return this.primaryStorage.getString(key, defaultValue);
    }

    @Override
    public void putString(@NotNull String key, String value, boolean isPersistent) {
        this.primaryStorage.setString(key, value, isPersistent);
    }

    @Override
    public List getList(@NotNull kotlin.reflect.KClass typeRef, @NotNull String key) {
        return this.primaryStorage.getList(typeRef, key);
    }

    @Override
    @NotNull
    public CryptoResult storeKeys(@NotNull String key, @NotNull String value, @NotNull String password) {
        String iv_key = "IV_KEY_".concat(key);
        // Null before the first successful storeKeys, since no salt has been saved yet; the cipher
        // still receives it, and any salt it returns is stored below.
        byte[] parsedSalt = getBytes("SALT_KEY");

        CryptoResult encryptionResult = this.cipher.encrypt(value, password, parsedSalt);

        Boolean hasNewSalt = false;
        if (encryptionResult instanceof BinaryPayloadEntry) {
            BinaryPayloadEntry encryptionResultData = (BinaryPayloadEntry) encryptionResult;
            // Base64 flag 0 is DEFAULT, the same flag getBytes decodes with, so the stored IV
            // reads back as the same bytes.
            putString(iv_key, Base64.encodeToString(encryptionResultData.iv, 0), false);
            byte[] newSalt = encryptionResultData.salt;
            // The salt is rewritten only when none was stored or the cipher returned different
            // bytes, so a call that reuses the stored salt skips that write.
            if (parsedSalt == null || !Arrays.equals(newSalt, parsedSalt)) {
                hasNewSalt = true;
            }
            if (hasNewSalt.booleanValue()) {
                putString("SALT_KEY", Base64.encodeToString(newSalt, 0), false);
            }
        }

        // IV and salt are written before the ciphertext; a result that is not a BinaryPayloadEntry
        // writes nothing and is returned unchanged for the caller to inspect.
        if (encryptionResult instanceof BinaryPayloadEntry) {
            putString(key, ((BinaryPayloadEntry) encryptionResult).ciphertext, true);
        }

        return encryptionResult;
    }

    @Override
    public boolean contains(@NotNull String key) {
        return this.primaryStorage.contains(key);
    }

    /**
     * Returns null for an absent or empty entry; a non-empty value that is not valid Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public final byte[] getBytes(@NotNull String key) {
        String value = getString(key, null);
        if (value != null && value.length() > 0) {
            return Base64.decode(value, 0);
        }
        return null;
    }
}
