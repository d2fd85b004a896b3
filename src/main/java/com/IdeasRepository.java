package com;

/**
 * The trading ideas, over the app's REST services, with what was seen kept in the key-value store.
 */
public final class IdeasRepository {
    public final KeyValueStore keyValueStore;
    public final ApiFactory apiFactory;

    public IdeasRepository(KeyValueStore keyValueStore, ApiFactory apiFactory) {
        this.keyValueStore = keyValueStore;
        this.apiFactory = apiFactory;
    }
}
