/*
 * A lazily cached string preference under one non-empty key. The first get reads SharedPreferences
 * and later gets return the cache, while set writes through with apply and updates the cache.
 */
package com;

import android.content.SharedPreferences;

public final class PreferenceString {
    public final ConfigHolder preferenceStore;
    public final String key;
    public String cachedValue;
    public boolean loaded;

    public PreferenceString(ConfigHolder preferenceStore, String key) {
        this.preferenceStore = preferenceStore;
        Preconditions.checkNotEmpty(key);
        this.key = key;
    }

    public final String get() {
        // The loaded flag, not a null check, records the read, so a missing key's null is cached
        // and not read again.
        if (!loaded) {
            loaded = true;
            cachedValue = this.preferenceStore.getPreferences().getString(key, null);
        }
        return cachedValue;
    }

    public final void set(String token) {
        SharedPreferences.Editor editor = this.preferenceStore.getPreferences().edit();
        editor.putString(key, token);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // fresh read after set already returns token.
        editor.apply();
        cachedValue = token;
    }
}
