package com;

/**
 * Preferences of the app's link handling, kept in the app's key-value store.
 */
public final class LinkPreferences {
    public final KeyValueStore keyValueStore;

    public LinkPreferences(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }
}
