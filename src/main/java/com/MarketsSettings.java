package com;

/**
 * The markets screen's settings, kept in the key-value store.
 */
public final class MarketsSettings {
    public final KeyValueStore keyValueStore;

    public MarketsSettings(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }
}
