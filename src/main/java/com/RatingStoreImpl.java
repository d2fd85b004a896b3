package com;

/**
 * Remembers rating prompts in the app's key-value store (the graph's RatingStore).
 */
public final class RatingStoreImpl implements RatingStore {
    public final KeyValueStore keyValueStore;

    public RatingStoreImpl(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }
}
