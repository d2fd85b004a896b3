package com;

/**
 * Instrument symbols kept per user (in the user-scoped key-value store).
 */
public final class SymbolsStore {
    public final KeyValueStore userKeyValueStore;

    public SymbolsStore(KeyValueStore userKeyValueStore) {
        this.userKeyValueStore = userKeyValueStore;
    }
}
