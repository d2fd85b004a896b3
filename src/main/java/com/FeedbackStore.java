package com;

/**
 * Remembers the user's feedback prompts in the app's key-value store.
 */
public final class FeedbackStore {
    public final KeyValueStore keyValueStore;

    public FeedbackStore(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }
}
