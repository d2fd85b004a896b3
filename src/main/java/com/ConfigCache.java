package com;

/**
 * The remote config values last fetched, cached in the app's key-value store (the remote config
 * reads them from here).
 */
public final class ConfigCache {
    public final KeyValueStore keyValueStore;

    public ConfigCache(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }
}
