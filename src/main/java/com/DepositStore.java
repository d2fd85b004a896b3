package com;

/**
 * Remembers deposit choices in the app's key-value store.
 */
public final class DepositStore {
    public final KeyValueStore keyValueStore;

    public DepositStore(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }
}
